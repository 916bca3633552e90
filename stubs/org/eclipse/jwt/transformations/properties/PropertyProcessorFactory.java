// Stand-in for the host.
package org.eclipse.jwt.transformations.properties;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * What a custom property declared in plugin.xml implements.
 */
public interface PropertyProcessorFactory {

	PropertyProcessor createPropertyProcessor(EObject element, EStructuralFeature feature);
}
