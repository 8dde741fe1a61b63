package util.callback;

public interface Processor
{
    ResultCode getResult();
    
    byte[] getOutput();
}
