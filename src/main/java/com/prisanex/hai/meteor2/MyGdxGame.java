/*
 * Draws a live wallpaper frame by frame: a scene2d stage holds a scaled background image that
 * slides with the launcher's horizontal page offset, and a sprite batch draws particle effects
 * over it. create builds the background first, because the screen size it reads feeds scalecont,
 * which sizes every effect. Two meteor effects start at the top center and play until complete,
 * while touch effects follow the finger each frame and are dropped on release. Static flags let
 * other code ask render to rebuild the background and meteors, and let resume reload the
 * background after dispose.
 */
package com.prisanex.hai.meteor2;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.Random;

public class MyGdxGame implements AndroidWallpaperListener, ApplicationListener {

    /**
     * Launcher horizontal page offset written by offsetChange, normally 0 to 1; render uses it to
     * slide the background.
     */
    public static float pageOffset = 0.0F;
    /**
     * Set from outside through setOpenSetting; render checks and clears it on the GL thread before
     * rebuilding.
     */
    static boolean openSetting = false;
    /**
     * Raised by dispose so the next resume rebuilds the background.
     */
    static boolean openUpdate = false;
    ParticleEffect effectYanHua1;
    ParticleEffect effectYanHua2;
    ParticleEffect effectHuo;
    ParticleEffect temHuo;
    ParticleEffect temYanHua1;
    ParticleEffect temYanHua2;
    ArrayList<ParticleEffect> particlelistYanHua;
    ArrayList<ParticleEffect> particlelistHuo;
    ParticleEffectPool particlepoolYanHua1;
    ParticleEffectPool particlepoolYanHua2;
    ParticleEffectPool particlepoolHuo;
    /**
     * Screen height divided by 1920, computed once in create; multiplies every particle size and
     * speed set below.
     */
    float scalecont;
    float fpsCounter;
    private SpriteBatch spriteBatch;
    private Texture texture;
    private Stage stage;
    private Group im;
    private Image image;
    private float spScale = 1.0f;
    private float widthSize = 480f;
    private float heightSize = 800f;
    private int bgID = 1;

    public static void setOpenSetting(boolean dis) {
        openSetting = dis;
    }

    @Override
    public void create() {
        spriteBatch = new SpriteBatch();
        updateTex();
        // Must follow updateTex so heightSize is the real screen height; e.g. a 960-pixel-high
        // screen gives 0.5, so the touch effect's x scale ends up between 5 and 10.
        scalecont = heightSize / 1920.0F;
        rebuildMeteors();
        effectHuo = new ParticleEffect();
        effectHuo.load(Gdx.files.internal("data/hua.p"),
                Gdx.files.internal("data"));
        effectHuo.getEmitters().get(0).getXScale()
                .setHigh(10.0f * scalecont, 20.0f * scalecont);
        effectHuo.getEmitters().get(0).getVelocity()
                .setHigh(40.0f * scalecont, 60.0f * scalecont);
        // The pool starts with room for 5 free effects and keeps at most 10, each a copy of
        // effectHuo.
        particlepoolHuo = new ParticleEffectPool(effectHuo, 5, 10);
        particlelistHuo = new ArrayList<ParticleEffect>();
    }

    /**
     * Rebuilds both meteor effects and their pools from scratch, disposing earlier instances first
     * so repeated calls from render don't pile up textures, then starts one of each.
     */
    public void rebuildMeteors() {
        if (effectYanHua1 != null) {
            effectYanHua1.dispose();
        }

        if (effectYanHua2 != null) {
            effectYanHua2.dispose();
        }

        if (temYanHua1 != null) {
            temYanHua1.dispose();
        }

        if (temYanHua2 != null) {
            temYanHua2.dispose();
        }

        if (particlepoolYanHua1 != null) {
            particlepoolYanHua1.clear();
        }

        if (particlepoolYanHua2 != null) {
            particlepoolYanHua2.clear();
        }
        effectYanHua1 = new ParticleEffect();
        effectYanHua1.load(Gdx.files.internal("data/liu.p"),
                Gdx.files.internal("data"));
        effectYanHua1
                .getEmitters().get(0).getXScale()
                .setLow(50.0f * scalecont, 150f * scalecont);
        effectYanHua1.getEmitters().get(0).getXScale()
                .setHigh(20.0f * scalecont, 300f * scalecont);
        effectYanHua1.getEmitters().get(0).getVelocity()
                .setHigh(500f * scalecont, 800f * scalecont);
        particlepoolYanHua1 = new ParticleEffectPool(effectYanHua1, 5, 10);

        effectYanHua2 = new ParticleEffect();
        effectYanHua2.load(Gdx.files.internal("data/star.p"),
                Gdx.files.internal("data"));
        effectYanHua2
                .getEmitters().get(0).getXScale()
                .setLow(15f * scalecont, 15f * scalecont);
        effectYanHua2
                .getEmitters().get(0).getXScale()
                .setHigh(30f * scalecont, 30f * scalecont);

        particlepoolYanHua2 = new ParticleEffectPool(effectYanHua2, 5, 10);

        particlelistYanHua = new ArrayList<ParticleEffect>();
        // Half width and full height is the top center in y-up coordinates; render draws every
        // list entry each frame.
        temYanHua1 = particlepoolYanHua1.obtain();
        temYanHua1.setPosition(widthSize / 2.0F, heightSize);
        temYanHua2 = particlepoolYanHua2.obtain();
        temYanHua2.setPosition(widthSize / 2.0F, heightSize);
        particlelistYanHua.add(temYanHua1);
        particlelistYanHua.add(temYanHua2);
    }

    /**
     * Reads the current screen size, loads background bgN.jpg chosen by PictureSelect.getBgid,
     * scales it to fit and mounts it in a new Stage, which also becomes the input processor; the
     * render caller disposes the previous texture and stage first.
     */
    public void updateTex() {
        widthSize = Gdx.graphics.getWidth();
        heightSize = Gdx.graphics.getHeight();
        bgID = PictureSelect.getBgid();

        if (bgID == 0) {
            // pick a random background from bg1..bg22
            int maxs = 22;
            int mins = 1;
            Random rand = new Random();
            // nextInt(22) yields 0 to 21, so seq is 1 to 22; e.g. 7 gives seq 8 and loads
            // data/bg8.jpg.
            int seq = (rand.nextInt(maxs) % maxs) + mins;
            texture = new Texture(new FileReader("data/bg" + String.valueOf(seq) + ".jpg", Wallpaper.mContext, Wallpaper.pkName.length()));
        } else {
            texture = new Texture(new FileReader("data/bg" + String.valueOf(bgID) + ".jpg", Wallpaper.mContext, Wallpaper.pkName.length()));
        }

        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        image = new Image(texture);
        image.setPosition(0.0F, 0.0F);

        // Portrait fits the height and lets the width overflow; e.g. a 1200x1000 image on an
        // 800-pixel-high screen gets spScale 0.8 and becomes 960x800. Landscape fits the width
        // instead.
        if (Wallpaper.screenPortrait) {
            spScale = heightSize / image.getHeight();
            image.setSize(spScale * image.getWidth(), heightSize);
        } else {
            spScale = widthSize / image.getWidth();
            image.setSize(widthSize, spScale * image.getHeight());
        }
        im = new Group();
        im.setPosition(0.0F, 0.0F);
        stage = new Stage();
        Gdx.input.setInputProcessor(stage);
        im.addActor(image);
        stage.addActor(im);
    }

    /**
     * Releases GL resources and sets openUpdate, so resume reloads the background through
     * updateTex; the meteor effects are not rebuilt there.
     */
    @Override
    public void dispose() {

        if (texture != null) {
            texture.dispose();
        }

        im.clear();
        image.clearActions();
        stage.dispose();
        spriteBatch.dispose();
        effectYanHua1.dispose();
        effectYanHua2.dispose();
        effectHuo.dispose();

        if (temHuo != null) {
            temHuo.dispose();
        }

        particlepoolHuo.clear();

        if (temYanHua1 != null) {
            temYanHua1.dispose();
        }

        if (temYanHua2 != null) {
            temYanHua2.dispose();
        }

        particlepoolYanHua1.clear();
        particlepoolYanHua2.clear();
        openUpdate = true;
    }

    @Override
    public void render() {

        // Rebuild happens here on the render thread, where GL calls are allowed: drop the old
        // background, then recreate it and the meteors.
        if (openSetting) {
            openSetting = false;
            im.clear();
            image.clearActions();
            texture.dispose();
            stage.dispose();
            updateTex();
            rebuildMeteors();
        }

        // Reset every frame so the batch draws in screen pixels with the origin at bottom left,
        // even after a size change.
        spriteBatch.getProjectionMatrix().setToOrtho2D(0, 0,
                Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        Gdx.graphics.getDeltaTime();
        Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        try {
            widthSize = Gdx.graphics.getWidth();
            heightSize = Gdx.graphics.getHeight();
            stage.act();
            stage.draw();
            // Slides the background left by the offset's share of its overflow; e.g. width 960 on
            // a 480 screen with offset 0.5 moves it to x = -240. Set after drawing, so it shows on
            // the next frame.
            im.setPosition(-pageOffset * (image.getWidth() - widthSize), 0.0F);
        } catch (Exception e) {
        }

        try {
            // While a finger is down, a new pooled touch effect is added every frame at the touch
            // point; y is flipped because input counts from the top, e.g. y 100 on an 800 screen
            // becomes 700.
            if (Gdx.input.isTouched()) {
                temHuo = particlepoolHuo.obtain();
                temHuo.setPosition(Gdx.input.getX(), Gdx.graphics.getHeight()
                        - Gdx.input.getY());
                particlelistHuo.add(temHuo);
            }

            spriteBatch.begin();

            // Meteors are drawn first and touch effects after them, so touch effects land on top.
            for (int i = 0; i < particlelistYanHua.size(); i++) {
                particlelistYanHua.get(i).draw(spriteBatch,
                        Gdx.graphics.getDeltaTime());
            }

            for (int i = 0; i < particlelistHuo.size(); i++) {
                particlelistHuo.get(i).draw(spriteBatch,
                        Gdx.graphics.getDeltaTime());
            }

            spriteBatch.end();

            // Finished meteors leave the list; nothing here adds new ones, so they reappear only
            // when rebuildMeteors runs again.
            for (int i = 0; i < particlelistYanHua.size(); i++) {
                if (particlelistYanHua.get(i).isComplete()) {
                    particlelistYanHua.remove(i);
                }
            }

            // Touch effects are kept only while the screen is still touched.
            for (int i = particlelistHuo.size() - 1; i >= 0; i--) {
                if (!Gdx.input.isTouched()) {
                    particlelistHuo.remove(i);
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {

        // Only dispose sets this flag.
        if (openUpdate) {
            openUpdate = false;
            updateTex();
        }
    }

    public boolean needsGL20() {
        return false;
    }

    @Override
    public void iconDropped(int xPixels, int yPixels) {
    }

    @Override
    public void offsetChange(float xOffset, float yOffset,
                             float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        // Only the horizontal offset is kept; render reads it on the next frame.
        pageOffset = xOffset;
    }

    @Override
    public void previewStateChange(boolean isPreview) {
    }
}
