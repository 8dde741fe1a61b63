package org.sonatype.aether.resolution;

import org.sonatype.aether.RequestTrace;
import org.sonatype.aether.metadata.Metadata;
import org.sonatype.aether.repository.RemoteRepository;

/**
 * A request to resolve a metadata from a remote repository.
 */
public class MetadataRequest
{

    private Metadata metadata;

    private RemoteRepository repository;

    private String context = "";

    private boolean deleteLocalCopyIfMissing;

    private boolean favorLocalRepository;

    private RequestTrace trace;

    /**
     * Creates an empty request.
     */
    public MetadataRequest()
    {
    }

    /**
     * Creates a request for the specified metadata.
     * 
     * @param metadata The metadata to resolve, may be {@code null}.
     */
    public MetadataRequest( Metadata metadata )
    {
        setMetadata( metadata );
    }

    /**
     * Creates a request to resolve the specified metadata from the given remote repository.
     * 
     * @param metadata The metadata to resolve, may be {@code null}.
     * @param repository The remote repository to query, may be {@code null}.
     * @param context The (symbolic) name for the context of the request, may be {@code null}.
     */
    public MetadataRequest( Metadata metadata, RemoteRepository repository, String context )
    {
        setMetadata( metadata );
        setRepository( repository );
        setRequestContext( context );
    }

    /**
     * Gets the metadata to resolve.
     * 
     * @return The metadata to resolve or {@code null} if not set.
     */
    public Metadata getMetadata()
    {
        return metadata;
    }

    /**
     * Sets the metadata to resolve.
     * 
     * @param metadata The metadata to resolve, may be {@code null}.
     * @return This request for chaining, never {@code null}.
     */
    public MetadataRequest setMetadata( Metadata metadata )
    {
        this.metadata = metadata;
        return this;
    }

    /**
     * Gets the remote repository to resolve the metadata from.
     * 
     * @return The remote repository to resolve the metadata from or {@code null} if not set.
     */
    public RemoteRepository getRepository()
    {
        return repository;
    }

    /**
     * Sets the remote repository to resolve the metadata from.
     * 
     * @param repository The remote repository to resolve the metadata from, may be {@code null}.
     * @return This request for chaining, never {@code null}.
     */
    public MetadataRequest setRepository( RemoteRepository repository )
    {
        this.repository = repository;
        return this;
    }

    /**
     * Gets the context in which the metadata is requested.
     * 
     * @return The context, never {@code null}.
     */
    public String getRequestContext()
    {
        return context;
    }

    /**
     * Sets the context in which the metadata is requested.
     * 
     * @param context The request context, may be {@code null} to use an empty context.
     * @return This request for chaining, never {@code null}.
     */
    public MetadataRequest setRequestContext( String context )
    {
        this.context = ( context != null ) ? context : "";
        return this;
    }

    /**
     * Indicates whether a locally cached metadata should be deleted if it is no longer available from the remote
     * repository.
     * 
     * @return {@code true} if locally cached metadata should be deleted if it is no longer available remotely,
     *         {@code false} otherwise.
     */
    public boolean isDeleteLocalCopyIfMissing()
    {
        return deleteLocalCopyIfMissing;
    }

    /**
     * Controls the deletion of the locally cached metadata.
     * 
     * @param delete {@code true} if locally cached metadata should be deleted if it is no longer available remotely,
     *            {@code false} otherwise.
     * @return This request for chaining, never {@code null}.
     */
    public MetadataRequest setDeleteLocalCopyIfMissing( boolean delete )
    {
        deleteLocalCopyIfMissing = delete;
        return this;
    }

    /**
     * Indicates whether the locally available metadata is favored over newer metadata in a remote repository.
     * 
     * @return {@code true} if locally available metadata is favored over remote metadata, {@code false} if remote
     *         metadata is favored.
     */
    public boolean isFavorLocalRepository()
    {
        return favorLocalRepository;
    }

    /**
     * Controls the priority between locally available metadata and remote metadata.
     * 
     * @param favor {@code true} if locally available metadata is favored over remote metadata, {@code false} if
     *            remote metadata is favored.
     * @return This request for chaining, never {@code null}.
     */
    public MetadataRequest setFavorLocalRepository( boolean favor )
    {
        this.favorLocalRepository = favor;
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
    public MetadataRequest setTrace( RequestTrace trace )
    {
        this.trace = trace;
        return this;
    }

    @Override
    public String toString()
    {
        return getMetadata() + " < " + getRepository();
    }

}
