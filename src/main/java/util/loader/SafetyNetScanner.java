/*
 * Runs a device safety check and reports the outcome as a LayoutSpec, whose flags and slot 4194304
 * carry the result. checkSafety validates the context and flag bits, then makes two chained
 * reflective calls, the first on the context and the second on its result, to reach an object
 * whose field is read as an ApplicationInfo. A failed lookup or a disabled entry returns early
 * with flag 32768. Otherwise, when Google Play services are available, it asks SafetyNet whether
 * verify apps is enabled, and only then does buildResult list harmful apps. Each SafetyNet task
 * gets at most 2.5 seconds.
 */
package util.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import util.crypto2.BlockMix;
import util.buffer.CodedException;
import util.buffer.LayoutSpec;
import util.buffer.ObjectList;
import util.buffer.StringPair;

/**
 * Checks the app verification state and harmful apps reported by SafetyNet.
 */
public final class SafetyNetScanner
{
    // Check System Safety - Detailed
    public static LayoutSpec checkSafety(Context cntx, int flags)
            throws CodedException
    {
        // The whole body sits in one try so that any Throwable, including checked ones unwrapped
        // from reflection, leaves through sneakyThrow at its original type.
        try
        {
            if ( cntx == null )
                throw new CodedException(103, (String) null);
            // PackageVerifier validates the flags before the local bit rule below is applied.
            PackageVerifier.checkFlags(flags);
            
            // Any bit in 0x7f0000 also needs bit 0x400000; for example 0x010000 fails with 119,
            // while 0x410000 and 0x400000 pass.
            if ( ((flags & 0x7f0000) != 0) &&
                    ((flags & 0x400000) == 0) )
                throw new CodedException(119, (String) null);
            
            Object approver;
            try
            {
                // The class and method names are produced by decodeString; the method is looked up
                // with no parameter types and invoked on the context with no arguments.
                Class<?> iClass = Class.forName(decodeString(
                        "",
                        698122134,
                        "",
                        (char) 0x0000,
                        "").intern());
                approver = iClass.getMethod(decodeString(
                        "",
                        -737566878,
                        "",
                        (char) 0x943e,
                        "").intern(), (Class<?>[])null).invoke(cntx);
            }
            catch ( Throwable exc )
            {
                // Unwrap the reflection wrapper
                Throwable cause = exc.getCause();
                // A reflective call wraps the invoked method's own exception in
                // InvocationTargetException, so rethrowing the cause passes on the real failure; a
                // Throwable with no cause is rethrown as is.
                if ( cause != null )
                    throw cause;
                throw exc;
            }
            // A null result leaves nothing to query and is reported as code 101.
            if ( approver == null )
                throw new CodedException(101, (String) null);
            
            decodeString("", -691021402, "", (char) 0x55a4, "").intern();
            
            int safetyLevel = 0;
            try
            {
                // The same arguments as the call just above are decoded again, and the result is
                // used as the String argument of the lookup below.
                final String PROPERTY_NAME =
                        decodeString(
                                "",
                                -691021402,
                                "",
                                (char) 0x55a4,
                                "").intern();
                
                Object pckAPI;
                try
                {
                    Class<?> iClass = Class.forName(decodeString(
                            "",
                            -730076261,
                            "",
                            (char) 0x0000, "").intern());
                    // The looked-up method takes a String and an int; it is invoked on approver
                    // with the decoded name and 0.
                    pckAPI = iClass.getMethod(decodeString(
                            "",
                            0, "", (char) 0x6500,
                            "").intern(), new Class<?>[]
                    {String.class, int.class}).invoke(
                            approver, PROPERTY_NAME, 0);
                }
                catch ( Throwable exc )
                {
                    // Unwrap the reflection wrapper
                    Throwable cause = exc.getCause();
                    if ( cause != null )
                        throw cause;
                    throw exc;
                }
                
                // No piece
                if ( pckAPI == null )
                    throw new CodedException(105, (String) null);
                
                // If piece is not enabled, flag it
                if ( ((ApplicationInfo) Class.forName(
                        decodeString("",
                                0, "", (char) 0x64ac,
                                "").intern())
                        .getField(decodeString(
                                "",
                                -1600815827, "",
                                (char) 0xf353, "").intern()).get(pckAPI)).enabled != true )
                    safetyLevel |= 32768;
                
            }
            catch ( PackageManager.NameNotFoundException exc )
            {
                // Not found
                safetyLevel |= 32768;
            }
            catch ( RuntimeException runExc )
            {
                // RuntimeExceptions pass through unchanged, so only NameNotFoundException becomes
                // flag 32768; any other throwable reaches the outer handler.
                throw runExc;
            }
            
            // Not found or not enabled?
            // Build the specification and go home
            if ( safetyLevel != 0 )
            {
                // Only bit 32768 can be set at this point, so the early result carries flags 32768
                // and an empty slot 4194304, and SafetyNet is never contacted.
                return new LayoutSpec.Builder2()
                        .withFlags(safetyLevel)
                        .withSlot(4194304, null)
                        .build();
            }

            // Next, start building the replies          
            LayoutSpec specOut;   

            // Google Play services available?
            if ( GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(cntx) == 0 )
            {
                // isGooglePlayServicesAvailable returns 0 (ConnectionResult.SUCCESS) only when the
                // services are usable, so the client is created only in that case.
                SafetyNetClient client = SafetyNet.getClient(cntx);
                
                // First, make sure the user has enabled verify apps
                Task<SafetyNetApi.VerifyAppsUserResponse> task1 = client.isVerifyAppsEnabled();
                try
                {
                    // The wait ends after 2500 ms at most; a timeout, interruption or failure is
                    // ignored here and judged by isSuccessful below, which is false for a task
                    // that has not completed successfully.
                    Tasks.await(task1, 2500, TimeUnit.MILLISECONDS);
                }
                catch (ExecutionException | InterruptedException | TimeoutException exc)
                {
                    // Silence..
                }                
                // If the setting cannot be read, the result is 16384, the same flag used when Play
                // services are missing; 8192 means the setting was read and is off.
                if ( task1.isSuccessful() == false )
                {
                    specOut = new LayoutSpec.Builder2()
                            .withFlags(16384)
                            .withSlot(4194304, null)
                            .build();                    
                }
                else                
                    if ( task1.getResult().isVerifyAppsEnabled() == false )
                    {
                       // A verify apps setting that is off stops the check before the harmful apps
                       // list is requested.
                       specOut = new LayoutSpec.Builder2()
                                .withFlags(8192)
                                .withSlot(4194304, null)
                                .build(); 
                    }
                
                // We ok?  Ready to proceed?
                else
                {
                    // Next, build the result
                    specOut = buildResult(cntx, flags, client);
                }
            }
            
            // Google Play not available?
            else
            {
                specOut = new LayoutSpec.Builder2().
                        withFlags(16384).
                        withSlot(4194304, null).
                        build();
            }
            
            // And we are done.. 
            return specOut;
        }
        catch ( Throwable ex )
        {
            throw sneakyThrow(ex);
        }
    }

    // Decodes an obfuscated string
    private static String decodeString(String param1, int param2, String param3, char param4, String param5)
    {
        // A copy of param1 has its first char XORed with param4, and a copy of param5 has param2
        // added to its third char. For each output position, BlockMix.mixRound updates both
        // copies, so the output is as long as param3.
        char[] initBuff1 = (param5 != null) ? param5.toCharArray() : null;
        char[] initBuff2 = (param3 != null) ? param3.toCharArray() : null;
        char[] initBuff3 = ((param1 != null) ? param1.toCharArray() : null).clone();
        char[] initBuff4 = initBuff1.clone();
        initBuff3[0] = (char) (initBuff3[0] ^ param4);
        initBuff4[2] = (char) (initBuff4[2] + param2);
        int len = initBuff2.length;
        char[] retBytes = new char[len];
        for ( int i = 0; i < len; i++ )
        {
            BlockMix.mixRound(initBuff3, initBuff4, i);
            // For i = 0, 1, 2, 3 the index (i + 3) % 4 yields 3, 0, 1, 2, so the mixed buffer
            // needs at least four chars. The XOR widens to long, and the cast keeps only its low
            // 16 bits.
            retBytes[i] = (char) (initBuff2[i] ^ initBuff3[(i + 3)%4] ^ keyA ^ keyB ^ keyC);
        }
        return new String(retBytes);
    }
    /**
     * Only the low 16 bits of keyA affect any output, because each mixed value is cast to char.
     */
    private static long keyA = -8211682497840428535L;
    private static char keyC;
    private static int keyB;
    
    // Build and return the LayoutSpec result
    private static LayoutSpec buildResult(Context cntx, int flags, SafetyNetClient client)
            throws CodedException
    {
        // Both arguments are checked again here, reporting 103 for a null context and 131 for a
        // null client.
        if ( cntx == null )
            throw new CodedException(103, (String) null);
        if ( client == null )
            throw new CodedException(131, (String) null);
        
        // Stop after the first harmful app?
        final boolean REPORT_TARGET = ((flags & 
                0x100) != 0);
        
        // Request the harmful apps then        
        Task<SafetyNetApi.HarmfulAppsResponse> task2 = client.listHarmfulApps();
        try
        {
            // The same 2500 ms limit applies, and a failure is again judged by isSuccessful rather
            // than by the exception.
            Tasks.await(task2, 2500, TimeUnit.MILLISECONDS);
        }
        catch (ExecutionException | InterruptedException | TimeoutException exc)
        {
            // Silence..
        }
    
        // Prepare the result
        LayoutSpec.Builder2 bldr2 = new LayoutSpec.Builder2();
        
        // Got the harmful apps?
        if ( task2.isSuccessful() == true )
        {            
            // Get the list of individual harmful apps
            List<HarmfulAppsData> apps = task2.getResult().getHarmfulAppsList();
            
            // List of interest?
            if ( apps.isEmpty() == false )
            {
                // The list is created only when the first entry arrives.
                ObjectList<StringPair> targets = null;
                
                // Collect the harmful apps
                Iterator<HarmfulAppsData> iter = apps.iterator();
                while ( iter.hasNext() )
                {
                    // Get the harmful entry
                    HarmfulAppsData entry = iter.next();
                    
                    // Build the harm item
                    StringPair item = new StringPair(PackageVerifier.readPackageMetadata(cntx, 
                            entry.apkPackageName),
                            entry.apkPackageName);
                    if ( targets == null )
                        targets = new ObjectList<StringPair>();
                    targets.add(item);
                    // With bit 0x100 set, only the first harmful app is collected.
                    if ( REPORT_TARGET )
                        break;
                }
                
                // Do we have a list?
                if ( targets != null )
                {
                    // Anything to report?
                    if ( targets.size() > 0 )
                    {
                        // Each pair holds PackageVerifier's metadata for the package and the
                        // package name. When the harmful list is empty, bldr2 stays untouched, so
                        // the built spec carries neither this flag nor a slot.
                        bldr2.withFlags(4096).withSlot(4194304,
                                        targets);
                    }
                }                
            }
        }
        else
        {            
            // failed to read.. 
            bldr2.withFlags(16384).
                    withSlot(4194304, null);
        }
        
        // Retrieve the result
        return bldr2.build();
    }
    
    
    /**
     * Decodes one fixed set of arguments and returns the interned string.
     */
    private static String lookupName()
    {
        return decodeString("", 0, "", (char) 0x0000, "").intern();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Generics are erased at runtime, so this cast checks nothing and the original throwable
        // is thrown unchanged. The declared RuntimeException is never returned, but it lets
        // callers write throw sneakyThrow(ex).
        throw (T) thrown;
    }
}
