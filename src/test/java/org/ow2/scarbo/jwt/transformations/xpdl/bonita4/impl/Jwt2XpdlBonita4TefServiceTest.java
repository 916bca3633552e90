/*
 * Exports the example workflow once, into a new temporary zip, before any test runs, and reads the
 * zip's Order.xpdl and Order.properties entries into static strings. Three tests search those
 * strings for expected text; the fourth exports into a folder that does not exist and expects a
 * TransformationException.
 */
package org.ow2.scarbo.jwt.transformations.xpdl.bonita4.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.zip.ZipFile;

import org.eclipse.jwt.transformations.api.TransformationException;
import org.junit.BeforeClass;
import org.junit.Test;

/** Checks each job on one export of the example. */
public class Jwt2XpdlBonita4TefServiceTest {

	/**
	 * Shared by the three content tests, so all of them fail if the single export in export()
	 * fails.
	 */
	static String xpdl, properties;

	@BeforeClass
	public static void export() throws Exception {
		File target = File.createTempFile("Order", ".zip");
		new Jwt2XpdlBonita4TefService().transform("example/Order.workflow", target.getPath());
		ZipFile zip = new ZipFile(target);
		xpdl = new String(zip.getInputStream(zip.getEntry("Order.xpdl")).readAllBytes());
		properties = new String(zip.getInputStream(zip.getEntry("Order.properties")).readAllBytes());
	}

	@Test
	public void exportMakesEachToolAHook() {
		assertTrue(xpdl.contains("Value=\"hooks.Stock\"><HookEventName>automatic:onEnter"));
		// Any remaining text containing Tool fails this check, not only Tool elements.
		assertFalse(xpdl.contains("Tool"));
	}

	@Test(expected = TransformationException.class)
	public void exportToAMissingFolderFails() throws Exception {
		new Jwt2XpdlBonita4TefService().transform("example/Order.workflow", "missing/Order.zip");
	}

	@Test
	public void webServiceInterfaceIsPublished() {
		// Stored property values escape a colon with a backslash; the trailing newline means the
		// value must end at that point.
		assertTrue(properties.contains("Stock.endpointUri=http\\://localhost/stock\n"));
	}

	@Test
	public void webServiceOperationIsPublished() {
		assertTrue(properties.contains("Bank.operation=pay\n"));
	}
}
