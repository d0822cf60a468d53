/* Stand-in for AndEngine, which no registry serves: written from the game's calls only; it draws nothing. */
package org.andengine.entity;

/** What a modifier hands back when it finishes: the entity it ran on. */
public interface IEntity {
}
