// Stand-in for the host.
package org.eclipse.jwt.transformations.xslt.tools;

import java.io.File;
import java.io.InputStream;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.jwt.transformations.api.TransformationException;

/**
 * Applies stylesheets in turn, each to the result of the one before.
 */
public class XSLTProcessor {

	public void processXSLT(String source, String target, InputStream[] stylesheets) throws TransformationException {
		TransformerFactory factory = TransformerFactory.newInstance();
		Source input = new StreamSource(new File(source));
		try {
			for (InputStream stylesheet : stylesheets) {
				DOMResult result = new DOMResult();
				factory.newTransformer(new StreamSource(stylesheet)).transform(input, result);
				input = new DOMSource(result.getNode());
			}
			factory.newTransformer().transform(input, new StreamResult(new File(target)));
		} catch (TransformerException e) {
			throw new TransformationException("Could not apply the stylesheets", e);
		}
	}
}
