/*
 * Stand-in for a phone, for the start command (run here only): under Robolectric it starts the
 * manifest's launcher activity, follows the set-wallpaper button to the picker and taps a
 * background (row -Dbackground: 0 random, N data/bgN.jpg), then runs the Wallpaper service through WallpaperHost on a
 * 1080x1920 screen, touches it, and prints what each screen shows.
 */
package stubs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.GridView;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.prisanex.hai.meteor2.PictureSelect;
import com.prisanex.hai.meteor2.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Phone {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Phone.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		int background = Integer.getInteger("background");
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity launcher = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		GridView grid = launcher.findViewById(R.id.GridView01);
		System.out.println(launcher.getClass().getSimpleName() + ": grid of "
				+ grid.getAdapter().getCount() + " cells, " + grid.getNumColumns() + " columns");

		launcher.findViewById(R.id.main_setwallpaper).performClick();
		Intent pick = Shadows.shadowOf(launcher).getNextStartedActivity();
		PictureSelect picker = Robolectric.buildActivity(PictureSelect.class, pick).setup().get();
		Shadows.shadowOf(picker.getListView()).performItemClick(background);
		Intent chooser = Shadows.shadowOf(picker).getNextStartedActivity();
		System.out.println("PictureSelect: tapped " + picker.getListAdapter().getItem(background)
				+ ", opened " + chooser.getAction());

		WallpaperHost host = new WallpaperHost(1080, 1920);
		host.drawFrames(10);
		Texture texture = ReflectionHelpers.getField(host.game(), "texture");
		Image image = ReflectionHelpers.getField(host.game(), "image");
		int chosen = PictureSelect.getBgid();
		System.out.println("Wallpaper: background " + (chosen == 0 ? "random" : "data/bg" + chosen + ".jpg")
				+ ", " + texture.getWidth() + "x" + texture.getHeight() + " drawn at "
				+ image.getWidth() + "x" + image.getHeight() + " on a 1080x1920 screen");
		List<ParticleEffect> meteors = ReflectionHelpers.getField(host.game(), "particlelistYanHua");
		for (ParticleEffect meteor : meteors) {
			System.out.println("  meteor " + meteor.getEmitters().first().getName() + ": "
					+ meteor.getEmitters().first().getActiveCount() + " particles");
		}

		host.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 400, 0));
		host.drawFrames(3);
		List<ParticleEffect> touches = ReflectionHelpers.getField(host.game(), "particlelistHuo");
		ParticleEffect touch = touches.get(touches.size() - 1);
		System.out.println("  finger down at 300,400: " + touches.size() + " touch effects, last at "
				+ touch.getEmitters().first().getX() + "," + touch.getEmitters().first().getY());
		host.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 400, 0));
		host.drawFrames(1);
		System.out.println("  finger up: " + touches.size() + " touch effects");
	}
}
