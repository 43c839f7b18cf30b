package org.koin.ksp.generated

import u5.DefinitionModule

public object SdkKoinModule {
  // A fresh module that is not created at start, filled by the generated declarations.
  public
      /**
       * UnityAdsKoinModule runs once, when this object is first accessed.
       */
      val module: DefinitionModule =
            DefinitionModule(false).also { p1 ->
      UnityAdsKoinModule(p1) }
}
