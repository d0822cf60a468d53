/*
 * Shows a four-page help screen, scaled from a 600 by 960 design size to the device screen, where
 * one full-screen image is visible at a time and forward and backward arrow buttons page through
 * them. Both buttons' touch handlers share sceneNumber and the helpBackground array: each release
 * hides the current page, moves the index with wrap-around and shows the new one. That keeps
 * exactly one page visible and the index within 0 to 3.
 */
package com.ZalreRa.colornumberpuzzle;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class HelpScene extends Scene {
    private Sprite forwardButton;
    private Sprite backwardButton;
    /**
     * Pages are indexed by sceneNumber; only index 0 starts visible.
     */
    private Sprite[] helpBackground = new Sprite[4];
    private int sceneNumber = 0;
    private float scaleFactorX;
    private float scaleFactorY;

    private final MainActivity mMainActivity;

    public HelpScene(final MainActivity pMainActivity) {
        mMainActivity = pMainActivity;
        // Ratios of the real screen to the 600 by 960 design, e.g. a 480-wide screen gives
        // scaleFactorX 0.8.
        scaleFactorX = MainActivity.SCREEN_WIGHT / 600f;
        scaleFactorY = MainActivity.SCREEN_HIGHT / 960f;

        // Sprites scale around their center, so shift them to keep the top-left corner at the origin
        ITextureRegion temp = pMainActivity.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.HELP_ONE);
        // With scaleFactorX 0.8 the x offset is -300 * 0.2 = -60, which cancels the 60 pixels a
        // 600-wide image's left edge moves inward when it shrinks about its center.
        helpBackground[0] = new Sprite(0 - 300 * (1 - scaleFactorX), 0 - 480 * (1 - scaleFactorY), temp, pMainActivity.getVertexBufferObjectManager());
        helpBackground[0].setScale(scaleFactorX, scaleFactorY);
        attachChild(helpBackground[0]);

        temp = pMainActivity.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.HELP_TWO);
        helpBackground[1] = new Sprite(0 - 300 * (1 - scaleFactorX), 0 - 480 * (1 - scaleFactorY), temp, pMainActivity.getVertexBufferObjectManager());
        helpBackground[1].setScale(scaleFactorX, scaleFactorY);
        helpBackground[1].setVisible(false);
        attachChild(helpBackground[1]);

        temp = pMainActivity.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.HELP_THREE);
        helpBackground[2] = new Sprite(0 - 300 * (1 - scaleFactorX), 0 - 480 * (1 - scaleFactorY), temp, pMainActivity.getVertexBufferObjectManager());
        helpBackground[2].setScale(scaleFactorX, scaleFactorY);
        helpBackground[2].setVisible(false);
        attachChild(helpBackground[2]);

        temp = pMainActivity.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.HELP_FOUR);
        helpBackground[3] = new Sprite(0 - 300 * (1 - scaleFactorX), 0 - 480 * (1 - scaleFactorY), temp, pMainActivity.getVertexBufferObjectManager());
        helpBackground[3].setScale(scaleFactorX, scaleFactorY);
        helpBackground[3].setVisible(false);
        attachChild(helpBackground[3]);

        temp = pMainActivity.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.FORWARD);
        // The starting position is a placeholder; setPosition below sets the real place once the
        // scaled size is known.
        forwardButton = new Sprite(-100, -100, temp, pMainActivity.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean pass = true;

                // Pressing dims the button to half alpha as feedback, and the page changes only on
                // release.
                if (pSceneTouchEvent.isActionDown()) {
                    forwardButton.setAlpha(0.5f);
                } else if (pSceneTouchEvent.isActionUp()) {
                    forwardButton.setAlpha(1.0f);

                    helpBackground[sceneNumber].setVisible(false);
                    // Past the last page, the index wraps to the first, so forward paging cycles
                    // 0, 1, 2, 3, 0.
                    if (sceneNumber < 3) {
                        sceneNumber++;
                    } else {
                        sceneNumber = 0;
                    }

                    helpBackground[sceneNumber].setVisible(true);
                } else {
                    // Other actions, such as moves, go to the default Sprite handling.
                    pass = super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }

                return pass;
            }
        };
        // Without registration the scene would not deliver touches to this sprite's onAreaTouched.
        registerTouchArea(forwardButton);
        // Both axes use scaleFactorX, so the arrow keeps its proportions on screens with a
        // different aspect ratio.
        forwardButton.setScale(scaleFactorX, scaleFactorX);
        // The button is aligned to the right edge and vertically centered using its scaled size.
        forwardButton.setPosition(MainActivity.SCREEN_WIGHT - forwardButton.getWidthScaled() - 26 * (1 - scaleFactorX), (MainActivity.SCREEN_HIGHT - forwardButton.getHeightScaled()) / 2);
        attachChild(forwardButton);

        temp = pMainActivity.getMenuTextureRegion(GraphicsKeys.MenuTextureKeys.BACKWARD);
        backwardButton = new Sprite(-200, -200, temp, pMainActivity.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean pass = true;

                if (pSceneTouchEvent.isActionDown()) {
                    backwardButton.setAlpha(0.5f);
                } else if (pSceneTouchEvent.isActionUp()) {
                    backwardButton.setAlpha(1.0f);

                    helpBackground[sceneNumber].setVisible(false);
                    // Before the first page, the index wraps to the last, so backward paging
                    // cycles 0, 3, 2, 1, 0.
                    if (sceneNumber > 0) {
                        sceneNumber--;
                    } else {
                        sceneNumber = 3;
                    }

                    helpBackground[sceneNumber].setVisible(true);
                } else {
                    pass = super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                }

                return pass;
            }
        };
        registerTouchArea(backwardButton);
        backwardButton.setScale(scaleFactorX, scaleFactorX);
        // Mirrors the forward button on the left edge at the same vertical center.
        backwardButton.setPosition(- 26 * (1 - scaleFactorX), (MainActivity.SCREEN_HIGHT - forwardButton.getHeightScaled()) / 2);
        attachChild(backwardButton);
    }
}
