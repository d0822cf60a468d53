/* Stand-in for AndEngine, which no registry serves: written from the game's calls only; it draws nothing. */
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {
}
