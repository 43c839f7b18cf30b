package org.koin.ksp.generated

import org.koin.core.module.Module

public object SdkKoinModule {
  // A fresh module that is not created at start, filled by the generated declarations.
  public
      /**
       * UnityAdsKoinModule runs once, when this object is first accessed.
       */
      val module: Module =
            Module(false).also { p1 ->
      UnityAdsKoinModule(p1) }
}
