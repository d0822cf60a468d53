/*
 * Layer entity owned by a LevelScene that holds five button sprites, which attachButtons adds as
 * children in array order; its per-frame update only defers to Entity.
 */
package com.ZalreRa.colornumberpuzzle;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

public class LevelLayer extends Entity {
    private final LevelScene mLevelScene;

    private final Sprite[] mLevelOne = new Sprite[5];

    private int count;

    public LevelLayer(final LevelScene aLevelScene) {
        mLevelScene = aLevelScene;
    }

    private void attachButtons() {
        // Children are drawn in the order attached, so later buttons draw over earlier ones if
        // they overlap.
        this.attachChild(mLevelOne[0]);
        this.attachChild(mLevelOne[1]);
        this.attachChild(mLevelOne[2]);
        this.attachChild(mLevelOne[3]);
        this.attachChild(mLevelOne[4]);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
    }
}
