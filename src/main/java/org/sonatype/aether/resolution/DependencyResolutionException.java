package org.sonatype.aether.resolution;

import org.sonatype.aether.RepositoryException;

/**
 * Thrown when an attempt to resolve dependencies failed.
 */
public class DependencyResolutionException
    extends RepositoryException
{

    private final DependencyResult result;

    /**
     * Creates a new exception with the specified result and cause.
     * 
     * @param result The dependency result, may be {@code null}.
     * @param cause The exception that caused this one, may be {@code null}.
     */
    public DependencyResolutionException( DependencyResult result, Throwable cause )
    {
        super( getMessage( cause ), cause );
        this.result = result;
    }

    private static String getMessage( Throwable cause )
    {
        String msg = ( cause != null ) ? cause.getMessage() : null;
        if ( msg == null || msg.length() <= 0 )
        {
            msg = "Could not resolve transitive dependencies";
        }
        return msg;
    }

    /**
     * Gets the dependency result describing the failure.
     * 
     * @return The dependency result or {@code null} if unknown.
     */
    public DependencyResult getResult()
    {
        return result;
    }

}
