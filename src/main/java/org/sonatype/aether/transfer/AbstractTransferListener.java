package org.sonatype.aether.transfer;

/**
 * An (empty) transfer listener which the implementors may extend.
 */
public abstract class AbstractTransferListener
    implements TransferListener
{

    /**
     * @see org.sonatype.aether.transfer.TransferListener#transferCorrupted(org.sonatype.aether.transfer.TransferEvent)
     */
    @Override
    public void transferCorrupted( TransferEvent event )
        throws TransferCancelledException
    {
    }

    /**
     * @see org.sonatype.aether.transfer.TransferListener#transferFailed(org.sonatype.aether.transfer.TransferEvent)
     */
    @Override
    public void transferFailed( TransferEvent event )
    {
    }

    /**
     * @see org.sonatype.aether.transfer.TransferListener#transferInitiated(org.sonatype.aether.transfer.TransferEvent)
     */
    @Override
    public void transferInitiated( TransferEvent event )
        throws TransferCancelledException
    {
    }

    /**
     * @see org.sonatype.aether.transfer.TransferListener#transferProgressed(org.sonatype.aether.transfer.TransferEvent)
     */
    @Override
    public void transferProgressed( TransferEvent event )
        throws TransferCancelledException
    {
    }

    /**
     * @see org.sonatype.aether.transfer.TransferListener#transferStarted(org.sonatype.aether.transfer.TransferEvent)
     */
    @Override
    public void transferStarted( TransferEvent event )
        throws TransferCancelledException
    {
    }

    /**
     * @see org.sonatype.aether.transfer.TransferListener#transferSucceeded(org.sonatype.aether.transfer.TransferEvent)
     */
    @Override
    public void transferSucceeded( TransferEvent event )
    {
    }

}
