package org.sonatype.aether.transfer;

import java.io.File;

import org.sonatype.aether.RequestTrace;

/**
 * A resource being transferred to/from a repository.
 */
public interface TransferResource
{

    /**
     * Gets the name of the resource relative to the repository base directory.
     * 
     * @return The name of the resource relative to the repository base directory.
     */
    String getResourceName();

    /**
     * Gets the (file system) location of the resource.
     *
     * @return The file of the resource.
     */
    File getFile();

    /**
     * Gets the URL of the repository hosting the resource.
     *
     * @return The URL of the repository hosting the resource.
     */
    String getRepositoryUrl();

    /**
     * Gets the size (in bytes) of the resource.
     * 
     * @return The size of the resource.
     */
    long getContentLength();

    /**
     * Gets the time at which the transfer of the resource was started.
     * 
     * @return The start time of the transfer.
     */
    long getTransferStartTime();

    /**
     * Gets the trace information associated with the transfer.
     * 
     * @return The trace information or {@code null} if none.
     */
    RequestTrace getTrace();

}
