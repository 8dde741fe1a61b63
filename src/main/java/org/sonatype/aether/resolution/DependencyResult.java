package org.sonatype.aether.resolution;

import java.util.ArrayList;
import java.util.List;

import org.sonatype.aether.graph.DependencyNode;

/**
 * The result of resolving dependencies.
 */
public class DependencyResult
{

    private final DependencyRequest request;

    private DependencyNode root;

    private List<Exception> collectExceptions;

    private List<ArtifactResult> artifactResults;

    /**
     * Creates a new result for the specified request.
     * 
     * @param request The dependency request this result belongs to, must not be {@code null}.
     */
    public DependencyResult( DependencyRequest request )
    {
        if ( request == null )
        {
            throw new IllegalArgumentException( "dependency request has not been specified" );
        }
        this.request = request;
        root = request.getRoot();
        collectExceptions = new ArrayList<Exception>( 2 );
        artifactResults = new ArrayList<ArtifactResult>( 2 );
    }

    /**
     * Gets the original request.
     * 
     * @return The original request, never {@code null}.
     */
    public DependencyRequest getRequest()
    {
        return request;
    }

    /**
     * Gets the root node of the resolved dependency graph. Initially this is the root node of the dependency request.
     * 
     * @return The root node of the dependency graph or {@code null} if none.
     */
    public DependencyNode getRoot()
    {
        return root;
    }

    /**
     * Sets the root node of the resolved dependency graph.
     * 
     * @param root The root node of the dependency graph, may be {@code null}.
     * @return This result for chaining, never {@code null}.
     */
    public DependencyResult setRoot( DependencyNode root )
    {
        this.root = root;
        return this;
    }

    /**
     * Gets the exceptions that occurred during the dependency collection.
     * 
     * @return The (live) list of exceptions that occurred during dependency collection, never {@code null}.
     */
    public List<Exception> getCollectExceptions()
    {
        return collectExceptions;
    }

    /**
     * Sets the exceptions that occurred during the dependency collection.
     * 
     * @param exceptions The exceptions, may be {@code null}.
     * @return This result for chaining, never {@code null}.
     */
    public DependencyResult setCollectExceptions( List<Exception> exceptions )
    {
        this.collectExceptions = ( exceptions != null ) ? exceptions : new ArrayList<Exception>();
        return this;
    }

    /**
     * Gets the results of resolving the dependencies.
     * 
     * @return The (live) list of artifact results for the resolved dependencies, never {@code null}.
     */
    public List<ArtifactResult> getArtifactResults()
    {
        return artifactResults;
    }

    /**
     * Sets the results of resolving the dependencies.
     * 
     * @param artifactResults The artifact results, may be {@code null}.
     * @return This result for chaining, never {@code null}.
     */
    public DependencyResult setArtifactResults( List<ArtifactResult> artifactResults )
    {
        this.artifactResults = ( artifactResults != null ) ? artifactResults : new ArrayList<ArtifactResult>();
        return this;
    }

    @Override
    public String toString()
    {
        return String.valueOf( artifactResults );
    }

}
