// Stand-in for the host.
package org.eclipse.jwt.transformations.api;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.jwt.we.model.application.WebServiceApplication;
import org.eclipse.jwt.we.model.core.Model;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A transformation, the workflow metamodel it reads, and the host's start.
 */
public abstract class TransformationService {

	static {
		EcoreFactory ecore = EcoreFactory.eINSTANCE;
		EPackage jwt = ecore.createEPackage();
		jwt.setNsURI("org.eclipse.jwt");
		EClass element = ecore.createEClass();
		element.setName("Element");
		jwt.getEClassifiers().add(element);
		for (String name : "name javaClass interface operation executedBy source target".split(" ")) {
			EAttribute attribute = ecore.createEAttribute();
			attribute.setName(name);
			attribute.setEType(EcorePackage.Literals.ESTRING);
			element.getEStructuralFeatures().add(attribute);
		}
		for (String name : "elements nodes edges".split(" ")) {
			EReference reference = ecore.createEReference();
			reference.setName(name);
			reference.setEType(element);
			reference.setContainment(true);
			reference.setUpperBound(-1);
			element.getEStructuralFeatures().add(reference);
		}
		for (String name : "Model WebServiceApplication Activity InitialNode Action FinalNode".split(" ")) {
			EClass eClass = ecore.createEClass();
			eClass.setName(name);
			eClass.getESuperTypes().add(element);
			jwt.getEClassifiers().add(eClass);
		}
		jwt.setEFactoryInstance(new EFactoryImpl() {
			protected EObject basicCreate(EClass eClass) {
				// Only Model and WebServiceApplication get their own Java classes in this stub,
				// and every other class is a plain dynamic object, whereas the generated JWT model
				// has a Java class for each model type.
				DynamicEObjectImpl object = eClass.getName().equals("Model") ? new Model()
						: eClass.getName().equals("WebServiceApplication") ? new WebServiceApplication()
						: new DynamicEObjectImpl();
				object.eSetClass(eClass);
				return object;
			}
		});
		EPackage.Registry.INSTANCE.put(jwt.getNsURI(), jwt);
	}

	public abstract void transform(String source, String target) throws IOException, TransformationException;

	protected static Document plugin() throws TransformationException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(TransformationService.class.getResourceAsStream("/plugin.xml"));
		} catch (Exception e) {
			throw new TransformationException("Could not read plugin.xml", e);
		}
	}

	/** Runs the transformation that plugin.xml declares from args[0] to args[1]. */
	public static void main(String[] args) throws Exception {
		Element transformation = (Element) plugin().getElementsByTagName("transformation").item(0);
		((TransformationService) Class.forName(transformation.getAttribute("class")).getDeclaredConstructor()
				.newInstance()).transform(args[0], args[1]);
	}
}
