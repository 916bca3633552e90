// Stand-in for the host.
package org.eclipse.jwt.transformations.xpdl.impl;

/**
 * The generic XPDL export, whose jwt2xpdl-part1.xsl lies beside it.
 */
public class Jwt2XpdlService {
}
