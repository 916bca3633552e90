// Stand-in for the host.
package org.eclipse.jwt.transformations.properties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jwt.transformations.api.TransformationException;
import org.eclipse.jwt.transformations.api.TransformationService;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Writes the custom properties that plugin.xml declares for a model's elements.
 */
public class ExtractPropertiesService extends TransformationService {

	private Map<String, String> attachedResources = new HashMap<String, String>();

	public void transform(String source, String target) throws IOException, TransformationException {
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource resource = resourceSet.getResource(URI.createFileURI(new File(source).getAbsolutePath()), true);
		NodeList declared = plugin().getElementsByTagName("property");
		Properties properties = new Properties();
		try {
			for (EObject element : (Iterable<EObject>) resource::getAllContents) {
				EClass eClass = element.eClass();
				for (int i = 0; i < declared.getLength(); i++) {
					Element property = (Element) declared.item(i);
					if (!property.getAttribute("eclass").equals(eClass.getName()))
						continue;
					PropertyProcessor processor = ((PropertyProcessorFactory) Class.forName(property.getAttribute("factory"))
							.getDeclaredConstructor().newInstance()).createPropertyProcessor(element,
									eClass.getEStructuralFeature(property.getAttribute("feature")));
					for (Map.Entry<String, Object> entry : processor.getEntries().entrySet())
						if (entry.getValue() != null)
							properties.setProperty(element.eGet(eClass.getEStructuralFeature("name")) + "."
									+ entry.getKey(), entry.getValue().toString());
					if (processor.getResources() != null)
						attachedResources.putAll(processor.getResources());
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new TransformationException("Could not create a property processor", e);
		}
		try (OutputStream out = new FileOutputStream(target)) {
			properties.store(out, null);
		}
	}

	public Map<String, String> getAttachedResources() {
		return attachedResources;
	}
}
