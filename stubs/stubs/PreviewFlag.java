/*
 * Stand-in for the wallpaper framework's preview flag (run here only): Engine.isPreview asks the
 * system's wallpaper connection, which Robolectric lacks. Here the wallpaper is never a preview.
 */
package stubs;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperService.Engine.class)
public class PreviewFlag {
	@Implementation
	protected boolean isPreview() {
		return false;
	}
}
