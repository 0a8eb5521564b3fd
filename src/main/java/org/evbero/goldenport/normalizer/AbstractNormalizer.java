/*
 * Abstract normalizer base that gets all its behaviour from AbstractPort and adds none of its own.
 */
package org.evbero.goldenport.normalizer;

import org.evbero.goldenport.engine.AbstractPort;

public abstract class AbstractNormalizer extends AbstractPort implements
		INormalizer {
	
}
