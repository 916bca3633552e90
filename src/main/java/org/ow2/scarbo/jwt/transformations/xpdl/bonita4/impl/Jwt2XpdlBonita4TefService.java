package org.ow2.scarbo.jwt.transformations.xpdl.bonita4.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jwt.transformations.api.TransformationException;
import org.eclipse.jwt.transformations.api.TransformationService;
import org.eclipse.jwt.transformations.properties.ExtractPropertiesService;
import org.eclipse.jwt.transformations.xpdl.impl.Jwt2XpdlService;
import org.eclipse.jwt.transformations.xslt.tools.XSLTProcessor;
import org.eclipse.jwt.we.model.core.Model;

/**
 * Transformation Service that generates a XPDL file to be deployed on Bonita 4.
 * This transformation generates a ZIP file
 */
public class Jwt2XpdlBonita4TefService extends
		TransformationService {
	
	
	private static final String xsltResourcePath2 = "/org/ow2/scarbo/jwt/transformations/xpdl/bonita4/impl/" +
	"jwt2xpdl-bonita4.xsl";
	
	/**
	 * Constructor
	 */
	public Jwt2XpdlBonita4TefService(){
		super();
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jwt.transformations.api.TransformationService#transform(java.lang.String, java.lang.String)
	 */
	public void transform(String source, String target) throws IOException,
			TransformationException {
		
		Model model = getJWTModel(source);
		
		//jwt model transformation
		String jwtXpdlPath = File.createTempFile("jwt", "xpdl")
				.getAbsolutePath();
		
		// 2. Generate the new XPDL
		InputStream xslis1 = Jwt2XpdlService.class
				.getResourceAsStream("/org/eclipse/jwt/transformations/xpdl/impl/jwt2xpdl-part1.xsl");
		InputStream xslis2 = this.getClass().getResourceAsStream(xsltResourcePath2);

		XSLTProcessor xsltProcessor = new XSLTProcessor();
		// The generic JWT stylesheet and the Bonita 4 stylesheet are passed in this order.
		xsltProcessor.processXSLT(source, jwtXpdlPath, new InputStream[] {
				xslis1, xslis2 });
		
		
		String jwtPropertiesPath = File.createTempFile("jwt", "properties")
				.getAbsolutePath();
		
		ExtractPropertiesService xppService = new ExtractPropertiesService();
		xppService.transform(source, jwtPropertiesPath);
		Map<String, String> tempFiles = xppService.getAttachedResources();

		
		// 3. Create the zip file
		try {
			List<String> sources = new ArrayList<String>();
			List<String> targets = new ArrayList<String>();
			sources.add(jwtXpdlPath);
			// Entry names come from the model name, so a model named "Order" yields "Order.xpdl"
			// and "Order.properties".
			targets.add(model.getName() + ".xpdl");
			sources.add(jwtPropertiesPath);
			targets.add(model.getName() + ".properties");
			
			// Keys are files on disk and values their names inside the archive, so both lists stay
			// index-aligned for zip. A repeated name makes putNextEntry throw a ZipException.
			for(Map.Entry<String, String> entry : tempFiles.entrySet()) {
				sources.add(entry.getKey());
				targets.add(entry.getValue());
			}
			
			zip(target, sources.toArray(new String[0]), targets.toArray(new String[0]));

			// Clean
			new File(jwtXpdlPath).delete();
			new File(jwtPropertiesPath).delete();
			
		} catch (IOException e) {
			// Only failures while zipping are wrapped here; earlier IOExceptions, such as from
			// temp file creation, propagate unwrapped.
			throw new TransformationException("Could not create zip file", e);
		}
		
	}

	private Model getJWTModel(String source) {
		// Create resource set and resource 
		ResourceSet resourceSet = new ResourceSetImpl();
		
		// Register XMI resource factory
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap()
				 .put("*", new XMIResourceFactoryImpl());
		
		// The "*" mapping above makes the source load as XMI whatever its file extension.
		Resource resource = resourceSet.getResource(
				URI.createFileURI(new File(source).getAbsolutePath()), true);
		// The first root object must be a Model; a resource with no contents throws
		// IndexOutOfBoundsException.
		return (Model)resource.getContents().get(0);
	}

	
	/**
	 * Writes a ZIP at zipPath, replacing any existing file, with one entry per index: names[i]
	 * holds the bytes of filepaths[i]. names must be at least as long as filepaths.
	 */
	private void zip(String zipPath, String[] filepaths, String[] names) throws IOException {
        //create a Buffer for reading file
		byte[] buf = new byte[1024];
		
		//create an output stream on the zipfile
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
			
			for(int i=0; i<filepaths.length; i++) {
				
				//Create an input stream on the file to be zipped
				try (FileInputStream in = new FileInputStream(filepaths[i])) {
					
					//Add ZIP entry to output stream.
					out.putNextEntry(new ZipEntry(names[i]));
					
					//Transfer bytes from input stream to output stream
					int len;
					// read returns -1 at end of file, which ends the copy.
					while ((len = in.read(buf)) > 0){
						out.write(buf, 0, len);	
					}
					
					//Complete the entry
					out.closeEntry();
				}
			}
			
		}
	}	
}
