/*
 * Process-wide static holder for discover data: one shared CategoryCache, plus a collection and an
 * image list that stay null until assigned.
 */
package app.cache;

import com.bradalix.pixel.common.model.discover.DiscoverCollection;
import com.bradalix.pixel.common.model.pixel.PixelImage;

import java.util.List;

public abstract class DiscoverStore {

	public static final CategoryCache categoryCache = new CategoryCache();
	public static DiscoverCollection discoverCollection;
	public static List<PixelImage> discoverList;

}
