package com.ZalreRa.colornumberpuzzle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.math.MathUtils;
import org.robolectric.Robolectric;

/** Drives the game as a player does: through the activity's view and the engine's ticks. */
final class Play {
	private Play() {
	}

	/** Starts the app, with the board's draws seeded so that each run repeats, and waits past the splash. */
	static MainActivity start() {
		// The seed is set before the activity exists, so the first board is already drawn from it.
		MathUtils.RANDOM.setSeed(7);
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// 2100 ms is just past the 2 s splash timer, after which the menu shows.
		idle(2100);
		return activity;
	}

	/** The menu's Play button opens a round; its board is played once the slide-in is over. */
	static GameLayer startRound(MainActivity pActivity) {
		tap(pActivity, sprite(scene(pActivity), pActivity.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.PLAY_BUTTON)));
		// 400 ms lets the round's slide-in finish before the board is touched.
		idle(400);
		return ((GameScene) scene(pActivity)).mGameLayer;
	}

	static void idle(long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	static Scene scene(MainActivity pActivity) {
		return pActivity.getEngine().getScene();
	}

	/** A finger at a point of the scene, sent to the window the way the screen sends it. */
	static void touch(MainActivity pActivity, int pAction, float[] pScenePoint) {
		final View game = ((ViewGroup) pActivity.findViewById(android.R.id.content)).getChildAt(0);
		// This converts scene coordinates to view pixels. The factor is 1 when the game view fills
		// the screen.
		final float x = pScenePoint[0] * game.getWidth() / MainActivity.SCREEN_WIGHT;
		final float y = pScenePoint[1] * game.getHeight() / MainActivity.SCREEN_HIGHT;
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, pAction, x, y, 0);
		// Dispatching from the decor view sends the event through the whole window, as a real
		// touch would go.
		pActivity.getWindow().getDecorView().dispatchTouchEvent(event);
		// After dispatch the event goes back to the MotionEvent pool.
		event.recycle();
	}

	static float[] center(Entity pEntity) {
		return pEntity.convertLocalToSceneCoordinates(pEntity.getWidth() / 2, pEntity.getHeight() / 2);
	}

	static void tap(MainActivity pActivity, Entity pEntity) {
		tap(pActivity, center(pEntity));
	}

	static void tap(MainActivity pActivity, float[] pScenePoint) {
		touch(pActivity, MotionEvent.ACTION_DOWN, pScenePoint);
		touch(pActivity, MotionEvent.ACTION_UP, pScenePoint);
	}

	static void drag(MainActivity pActivity, Entity pFrom, Entity pTo) {
		touch(pActivity, MotionEvent.ACTION_DOWN, center(pFrom));
		touch(pActivity, MotionEvent.ACTION_MOVE, center(pTo));
		touch(pActivity, MotionEvent.ACTION_UP, center(pTo));
	}

	/** The first sprite under pRoot that shows pTextureRegion. */
	static Sprite sprite(Entity pRoot, ITextureRegion pTextureRegion) {
		for (int i = 0; i < pRoot.getChildCount(); i++) {
			final Entity child = (Entity) pRoot.getChildByIndex(i);
			// The region object is matched by identity and the search is depth-first, so the first
			// match in child order wins.
			if (child instanceof Sprite && ((Sprite) child).getTextureRegion() == pTextureRegion) {
				return (Sprite) child;
			}
			final Sprite found = sprite(child, pTextureRegion);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A private field of the game's own code, read as the tests' window on its state. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object pObject, String pName) {
		// getDeclaredField sees only a class's own fields, so the loop climbs the superclasses.
		// The private field names read this way must stay unchanged.
		for (Class<?> type = pObject.getClass(); type != null; type = type.getSuperclass()) {
			try {
				final Field field = type.getDeclaredField(pName);
				field.setAccessible(true);
				return (T) field.get(pObject);
			} catch (NoSuchFieldException e) {
				// declared higher up
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + pName);
	}
}
