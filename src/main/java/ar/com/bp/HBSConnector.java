/*
 * Runs an HBS command for a caller. The request object is passed to the command through a public
 * setRequestData method found by reflection, then the channel start is logged, the command
 * executes, and the channel end is logged. Finally the command's response data is returned. Every
 * failure is logged and rethrown as MainHBSException, so callers catch one checked type. The two
 * overloads differ only in which parameter type is used to find the setter.
 */
package ar.com.bp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;

import net.solsalio.hbs.commands.HBSCommand;
import net.solsalio.hbs.commands.exceptions.IllegalCommandStateException;
import net.solsalio.hbs.commands.logging.exceptions.LoggingException;
import net.solsalio.hbs.exceptions.HBSException;

import org.apache.log4j.Logger;

/**
 * Es el processor principal para realizar el workflow de procesamiento de un command de una invocación al HBS
 * 
 */

public class HBSConnector 
{
	private static final Logger LOG = Logger.getLogger( HBSConnector.class.getName() ); 
	
	/**
	 * Lazily created shared instance. The class has no instance fields, so every caller shares one
	 * stateless object.
	 */
	private static HBSConnector instance = null;
	
    public static HBSConnector getInstance()
    {
    	if (instance == null)
    	{
    		instance = new HBSConnector();
    	}
    	return instance;
    }
    
	
	/**
	 * Use this overload when setRequestData declares a parameter type other than the request's
	 * runtime class. getMethod matches parameter types exactly, so requestClass must equal the
	 * declared type, or a wrapped NoSuchMethodException is thrown.
	 */
	public Object execute(HBSCommand cmd, Object request, Class<?> requestClass)  throws MainHBSException
	{
		try
		{
			Method method = cmd.getClass().getMethod("setRequestData", requestClass);
			// An exception thrown inside the setter arrives wrapped in InvocationTargetException.
			// It therefore takes that catch branch, where no end-of-channel log is written.
			method.invoke(cmd, request);

			cmd.logStartChannel(Calendar.getInstance());

			cmd.execute();

			cmd.logEndChannel(Calendar.getInstance());
		}
		catch (HBSException ex)
		{
			LOG.error(ex.getLocalizedMessage(), ex);
			ex.printStackTrace();
			
			try
			{
				// The channel end is still logged after a failed command. If that logging fails,
				// its exception is the one wrapped, and the original HBSException only reaches the
				// log.
				cmd.logEndChannel(Calendar.getInstance());
			}
			catch(IllegalCommandStateException e)
			{
				LOG.error(e.getLocalizedMessage(), e);
				e.printStackTrace();
				throw new MainHBSException(e);
			}
			catch(LoggingException e)
			{
				LOG.error(e.getLocalizedMessage(), e);
				e.printStackTrace();
				throw new MainHBSException(e);
			}
			
			throw new MainHBSException(ex);
		} 
		catch (IllegalAccessException e) 
		{
			LOG.error(e.getLocalizedMessage(), e);
			e.printStackTrace();
			throw new MainHBSException(e);
		} 
		catch (IllegalArgumentException e) 
		{
			LOG.error(e.getLocalizedMessage(), e);
			e.printStackTrace();
			throw new MainHBSException(e);
		} 
		catch (InvocationTargetException e) 
		{
			LOG.error(e.getLocalizedMessage(), e);
			e.printStackTrace();
			throw new MainHBSException(e);
		} 
		catch (NoSuchMethodException e) 
		{
			LOG.error(e.getLocalizedMessage(), e);
			e.printStackTrace();
			throw new MainHBSException(e);
		}
		catch (SecurityException e) 
		{
			LOG.error(e.getLocalizedMessage(), e);
			e.printStackTrace();
			throw new MainHBSException(e);
		}
		return cmd.getResponseMessage().getResponseData();
	}
	

	
	public Object execute(HBSCommand cmd, Object request)  throws MainHBSException
	{
		try
		{
			// The setter is looked up by the request's runtime class, so request must be non-null
			// and the setter must declare exactly that class.
			Method method = cmd.getClass().getMethod("setRequestData", request.getClass());
			method.invoke(cmd, request);

			cmd.logStartChannel(Calendar.getInstance());

			cmd.execute();

			cmd.logEndChannel(Calendar.getInstance());
		}
		catch (HBSException ex)
		{
			LOG.error(ex.getLocalizedMessage(), ex);
			ex.printStackTrace();
			
			try
			{
				cmd.logEndChannel(Calendar.getInstance());
			}
			catch(IllegalCommandStateException e)
			{
				LOG.error(e.getLocalizedMessage(), e);
				e.printStackTrace();
				throw new MainHBSException(e);
			}
			catch(LoggingException e)
			{
				LOG.error(e.getLocalizedMessage(), e);
				e.printStackTrace();
				throw new MainHBSException(e);
			}
			
			throw new MainHBSException(ex);
		} 
		catch (IllegalAccessException e) 
		{
			LOG.error(e.getLocalizedMessage(), e);
			e.printStackTrace();
			throw new MainHBSException(e);
		} 
		catch (IllegalArgumentException e) 
		{
			LOG.error(e.getLocalizedMessage(), e);
			e.printStackTrace();
			throw new MainHBSException(e);
		} 
		catch (InvocationTargetException e) 
		{
			LOG.error(e.getLocalizedMessage(), e);
			e.printStackTrace();
			throw new MainHBSException(e);
		} 
		catch (NoSuchMethodException e) 
		{
			LOG.error(e.getLocalizedMessage(), e);
			e.printStackTrace();
			throw new MainHBSException(e);
		}
		catch (SecurityException e) 
		{
			LOG.error(e.getLocalizedMessage(), e);
			e.printStackTrace();
			throw new MainHBSException(e);
		}
		return cmd.getResponseMessage().getResponseData();
	}

}
