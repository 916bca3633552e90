// Stand-in for the host.
package org.eclipse.jwt.transformations.properties;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The properties and attached files of one feature of a model element.
 */
public abstract class PropertyProcessor {

	protected EObject element;

	protected EStructuralFeature feature;

	public PropertyProcessor(EObject element, EStructuralFeature feature) {
		this.element = element;
		this.feature = feature;
	}

	public abstract Map<String, Object> getEntries();

	public abstract Map<String, String> getResources();
}
