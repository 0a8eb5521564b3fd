package org.evbero.goldenport.engine;

/**
 * Base class of the engine's ports; it adds nothing to IPort.
 */
public abstract class AbstractPort implements IPort {

}
