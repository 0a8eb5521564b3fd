/*
 * Makes every normalizer an IPort without declaring any methods of its own.
 */
package org.evbero.goldenport.normalizer;

import org.evbero.goldenport.engine.IPort;

public interface INormalizer extends IPort {
}
