package org.sonatype.aether.resolution;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.sonatype.aether.RepositoryException;
import org.sonatype.aether.transfer.ArtifactNotFoundException;

/**
 * Thrown when one or several artifacts could not be resolved.
 */
public class ArtifactResolutionException
    extends RepositoryException
{

    private final List<ArtifactResult> results;

    /**
     * Creates a new exception with the specified resolution results.
     * 
     * @param results The (aggregated) resolution results.
     */
    public ArtifactResolutionException( List<ArtifactResult> results )
    {
        super( getMessage( results ), getCause( results ) );
        this.results = ( results != null ) ? results : Collections.<ArtifactResult>emptyList();
    }

    /**
     * Gets the (aggregated) resolution results describing the failures.
     * 
     * @return The resolution results, never {@code null}.
     */
    public List<ArtifactResult> getResults()
    {
        return results;
    }

    /**
     * Gets a (representative) resolution result describing the failure.
     * 
     * @return The resolution result or {@code null} if unset.
     */
    public ArtifactResult getResult()
    {
        return !results.isEmpty() ? results.get( 0 ) : null;
    }

    private static String getMessage( List<? extends ArtifactResult> results )
    {
        StringBuilder buffer = new StringBuilder( 256 );
        buffer.append( "The following artifacts could not be resolved: " );

        String sep = "";
        int count = 0;
        for ( ArtifactResult result : results )
        {
            if ( !result.isResolved() )
            {
                count++;
                buffer.append( sep ).append( result.getRequest().getArtifact() );
                sep = ", ";
            }
        }

        Throwable cause = getCause( results );
        if ( cause != null )
        {
            if ( count == 1 )
            {
                buffer.setLength( 0 );
                buffer.append( cause.getMessage() );
            }
            else
            {
                buffer.append( ": " ).append( cause.getMessage() );
            }
        }

        return buffer.toString();
    }

    private static Throwable getCause( List<? extends ArtifactResult> results )
    {
        Throwable cause = null;

        for ( ArtifactResult result : results )
        {
            if ( !result.isResolved() )
            {
                // any other failure wins over a missing artifact; else the first missing artifact is reported
                for ( Exception exception : result.getExceptions() )
                {
                    if ( !( exception instanceof ArtifactNotFoundException ) )
                    {
                        return exception;
                    }
                    if ( cause == null )
                    {
                        cause = exception;
                    }
                }
            }

            if ( cause != null )
            {
                return cause;
            }
        }

        return cause;
    }

}
