/*
 * A yes-or-no test on a single DOM element, reporting whether it matches.
 */
package org.evbero.goldenport.selecter;

import org.w3c.dom.Element;

public interface ISelecter {
	boolean isMatch(Element e);
}
