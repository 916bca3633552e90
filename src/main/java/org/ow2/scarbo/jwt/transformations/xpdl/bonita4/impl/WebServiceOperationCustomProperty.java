/*
 * Builds a property processor that turns a web service application into a single "operation" entry
 * taken from its operation value. Each call makes a new anonymous processor for the given
 * application and feature, with a one-key entry map and no resources.
 */
package org.ow2.scarbo.jwt.transformations.xpdl.bonita4.impl;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jwt.transformations.properties.PropertyProcessor;
import org.eclipse.jwt.transformations.properties.PropertyProcessorFactory;
import org.eclipse.jwt.we.model.application.WebServiceApplication;

public class WebServiceOperationCustomProperty implements PropertyProcessorFactory {

	/* (non-Javadoc)
	 * @see org.eclipse.jwt.transformations.properties.PropertyProcessorFactory#createPropertyProcessor(org.eclipse.emf.ecore.EObject, org.eclipse.emf.ecore.EStructuralFeature)
	 */
	public PropertyProcessor createPropertyProcessor(EObject application,
			EStructuralFeature feature) {

		return new PropertyProcessor(application, feature) {

			public Map<String, Object> getEntries() {
				HashMap<String, Object> map = new HashMap<String, Object>();
				// The cast only succeeds for a WebServiceApplication; any other object throws
				// ClassCastException when entries are read.
				map.put("operation", ((WebServiceApplication) application).getOperation());
				return map;
			}

			public Map<String, String> getResources() {
				// Null is returned, not an empty map.
				return null;
			}
		};
		
	}

}
