/*
 * Captures ArrayList<PixelImage> as a runtime type so Gson can parse a JSON array into it.
 */
package com.bradalix.pixel.business.library;

import com.bradalix.pixel.common.model.pixel.PixelImage;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class LibraryCategoryViewModel$loadCategoryFromDB$1$result$1 extends TypeToken<ArrayList<PixelImage>> {
}
