package org.evbero.goldenport.engine;

/**
 * The common type of the engine's ports. It declares no members; normalizers extend it.
 */
public interface IPort {
}
