/*
 * Picks a background through PictureSelectTest.choose, runs the Wallpaper service on a
 * WallpaperHost surface, then reads MyGdxGame's private fields by reflection. The tests check the
 * background's scaling, the meteor and touch effect lists, sliding with the home-screen page,
 * landscape fitting, and the rebuild after Settings pauses.
 */
package com.prisanex.hai.meteor2;

import static com.prisanex.hai.meteor2.PictureSelectTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.MotionEvent;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import co.talrolor.Settings;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubs.WallpaperHost;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	private WallpaperHost host;

	@Before
	public void portraitAtPageZero() {
		// Static fields keep their values between tests in the same JVM, so each test starts in
		// portrait at page zero.
		Wallpaper.screenPortrait = true;
		MyGdxGame.pageOffset = 0;
	}

	private <T> T field(String name) {
		// The field's type is inferred from the assignment, so a wrong name or type fails only
		// when the test runs.
		return ReflectionHelpers.getField(host.game(), name);
	}

	/** Starts the wallpaper on a 480x800 screen with background row chosen, and draws a frame. */
	private void start(int row) {
		choose(row);
		host = new WallpaperHost(480, 800);
		host.drawFrames(1);
	}

	@Test
	public void drawsTheChosenBackgroundAtScreenHeightWithTwoMeteors() {
		start(3);
		Texture texture = field("texture");
		// Background 3 is 103x128, and portrait scales it to the screen height: the height is 800
		// and the width is 103*800/128 = 643.75.
		assertEquals(103, texture.getWidth());
		assertEquals(128, texture.getHeight());
		Image image = field("image");
		assertEquals(800, image.getHeight(), 0.01);
		assertEquals(103 * 800 / 128f, image.getWidth(), 0.01);
		List<ParticleEffect> meteors = field("particlelistYanHua");
		assertEquals(2, meteors.size());
		// After one frame, the first meteor's emitter already has live particles.
		assertTrue(meteors.get(0).getEmitters().first().getActiveCount() > 0);
	}

	@Test
	public void touchAddsAnEffectAtTheFlippedPointAndReleaseRemovesIt() {
		start(1);
		host.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 150, 0));
		host.drawFrames(2);
		List<ParticleEffect> touches = field("particlelistHuo");
		// After two frames with the finger down, the touch list holds two effects.
		assertEquals(2, touches.size());
		ParticleEmitter emitter = touches.get(0).getEmitters().first();
		assertEquals(100, emitter.getX(), 0.01);
		// The y coordinate is flipped from screen space to bottom-up space: touch y 150 on an
		// 800-high screen becomes 800 - 150 = 650.
		assertEquals(800 - 150, emitter.getY(), 0.01);

		host.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 150, 0));
		host.drawFrames(1);
		// The release empties the same list object that was read earlier, so the reference still
		// shows the change.
		assertEquals(0, touches.size());
	}

	@Test
	public void pageOffsetSlidesTheBackgroundByItsShareOfTheOverflow() {
		start(1);
		host.engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		host.drawFrames(1);
		Image image = field("image");
		Group group = field("im");
		// The background slides by the x offset times its overflow past the 480 screen width; for
		// example, a 643.75-wide image gives -0.5 * 163.75 = -81.875. The 0.25 step plays no part
		// in this.
		assertEquals(-0.5f * (image.getWidth() - 480), group.getX(), 0.01);
	}

	@Test
	public void settingsPauseRebuildsWithTheCurrentChoice() {
		start(2);
		Texture before = field("texture");
		List<?> meteorsBefore = field("particlelistYanHua");
		// Pausing Settings makes the next frame load a new texture and meteor list. Background 2
		// is 102 wide.
		Robolectric.buildActivity(Settings.class).setup().pause();
		host.drawFrames(1);
		Texture after = field("texture");
		assertNotSame(before, after);
		assertEquals(102, after.getWidth());
		assertNotSame(meteorsBefore, field("particlelistYanHua"));
	}

	@Test
	public void landscapeFitsTheWidth() {
		start(4);
		Configuration landscape = new Configuration();
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		host.service.onConfigurationChanged(landscape);
		host.surfaceChanged(800, 480);
		// Raising the flag makes the next frame rebuild in the new orientation.
		MyGdxGame.setOpenSetting(true);
		host.drawFrames(1);
		Image image = field("image");
		assertEquals(800, image.getWidth(), 0.01);
		// Landscape fits the 800 width instead, so a 104x128 background is drawn 128*800/104 ≈
		// 984.6 high.
		assertEquals(128 * 800 / 104f, image.getHeight(), 0.01);
	}

	@Test
	public void randomChoiceLoadsOneOfTheTwentyTwo() {
		start(0);
		Texture texture = field("texture");
		// Row 0 picks a background at random, so any width from 101 to 122 is accepted.
		assertTrue(texture.getWidth() >= 101 && texture.getWidth() <= 122);
	}
}
