package org.sonatype.aether.resolution;

import org.sonatype.aether.RequestTrace;
import org.sonatype.aether.collection.CollectRequest;
import org.sonatype.aether.graph.DependencyFilter;
import org.sonatype.aether.graph.DependencyNode;

/**
 * A request to resolve dependencies, given either as an already assembled dependency graph or as a collect request.
 */
public class DependencyRequest
{

    private DependencyNode root;

    private CollectRequest collectRequest;

    private DependencyFilter filter;

    private RequestTrace trace;

    /**
     * Creates an empty dependency request.
     */
    public DependencyRequest()
    {
    }

    /**
     * Creates a new request to resolve dependencies.
     * 
     * @param root The root node of an already assembled dependency graph, may be {@code null}.
     * @param filter The dependency filter to apply when resolving dependencies, may be {@code null}.
     */
    public DependencyRequest( DependencyNode root, DependencyFilter filter )
    {
        setRoot( root );
        setFilter( filter );
    }

    /**
     * Creates a new request to collect and resolve dependencies.
     * 
     * @param collectRequest The request to use for collecting dependencies, may be {@code null}.
     * @param filter The dependency filter to apply when resolving dependencies, may be {@code null}.
     */
    public DependencyRequest( CollectRequest collectRequest, DependencyFilter filter )
    {
        setCollectRequest( collectRequest );
        setFilter( filter );
    }

    /**
     * Gets the root node of the assembled dependency graph.
     * 
     * @return The root node of the dependency graph or {@code null} if not specified.
     */
    public DependencyNode getRoot()
    {
        return root;
    }

    /**
     * Sets the root node of the pre-built dependency graph.
     * 
     * @param root The root node of the dependency graph, may be {@code null}.
     * @return This request for chaining, never {@code null}.
     */
    public DependencyRequest setRoot( DependencyNode root )
    {
        this.root = root;
        return this;
    }

    /**
     * Gets the collect request used to build the dependency graph of the request artifact.
     * 
     * @return The collect request or {@code null} if not specified.
     */
    public CollectRequest getCollectRequest()
    {
        return collectRequest;
    }

    /**
     * Sets the collect request used to build the dependency graph of the request artifact.
     * 
     * @param collectRequest The collect request used to build the {@link #setRoot(DependencyNode) dependency graph},
     *            may be {@code null}.
     * @return This request for chaining, never {@code null}.
     */
    public DependencyRequest setCollectRequest( CollectRequest collectRequest )
    {
        this.collectRequest = collectRequest;
        return this;
    }

    /**
     * Gets the filter used to include dependencies in the resolution results (if any).
     * 
     * @return The dependency filter or {@code null} if not specified.
     */
    public DependencyFilter getFilter()
    {
        return filter;
    }

    /**
     * Sets the filter used to include dependencies in the resolution results (if any).
     * 
     * @param filter The dependency filter, may be {@code null}.
     * @return This request for chaining, never {@code null}.
     */
    public DependencyRequest setFilter( DependencyFilter filter )
    {
        this.filter = filter;
        return this;
    }

    /**
     * Gets the trace information that describes the higher level request for which this request is performed.
     * 
     * @return The trace information or {@code null} if none.
     */
    public RequestTrace getTrace()
    {
        return trace;
    }

    /**
     * Sets the trace information that describes the higher level request for which this request is performed.
     * 
     * @param trace The trace information, may be {@code null}.
     * @return This request for chaining, never {@code null}.
     */
    public DependencyRequest setTrace( RequestTrace trace )
    {
        this.trace = trace;
        return this;
    }

    @Override
    public String toString()
    {
        if ( root != null )
        {
            return String.valueOf( root );
        }
        else
        {
            return String.valueOf( collectRequest );
        }
    }

}
