// Stand-in for the host.
package org.eclipse.jwt.we.model.core;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * The root of a workflow model.
 */
public class Model extends DynamicEObjectImpl {

	public String getName() {
		return (String) eGet(eClass().getEStructuralFeature("name"));
	}
}
