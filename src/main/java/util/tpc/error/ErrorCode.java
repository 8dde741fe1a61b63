package util.tpc.error;

public interface ErrorCode
{
    /**
     * get error message
     * @return message
     */
    public String getMessage();

    /**
     * get integer code
     * @return code
     */
    int getIntegerCode();
}
