// Stand-in for the host.
package org.eclipse.jwt.transformations.api;

/**
 * A transformation that failed.
 */
public class TransformationException extends Exception {

	public TransformationException(String message, Throwable cause) {
		super(message, cause);
	}
}
