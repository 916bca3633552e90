// Stand-in for the host.
package org.eclipse.jwt.we.model.application;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * An application that calls a web service.
 */
public class WebServiceApplication extends DynamicEObjectImpl {

	public String getInterface() {
		return (String) eGet(eClass().getEStructuralFeature("interface"));
	}

	public String getOperation() {
		return (String) eGet(eClass().getEStructuralFeature("operation"));
	}
}
