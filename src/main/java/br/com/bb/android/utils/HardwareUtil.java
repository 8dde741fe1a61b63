package br.com.bb.android.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

import br.com.bb.android.log.BBLog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Obter informações do hardware
 */
public class HardwareUtil {
     /**
      * Returns the first output line of the file read through cat, with no trimming or parsing. If
      * the process cannot be started, it returns an empty string.
      */
     private static final String TAG = HardwareUtil.class.toString();
     private static String CAMINHO_ARQUIVO_CAT = "/system/bin/cat";
     private static String CAMINHO_CPU_INFO = "/proc/cpuinfo";
     private static String CLOCK_INFO_CURRENT = "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq";
     private static String CLOCK_INFO_MIN = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq";
     private static String CLOCK_INFO_MAX = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";

     /**
      * Keeps the text between the first and second colon of the first line of /proc/cpuinfo,
      * trimmed. For example, "Processor : ARMv7" gives "ARMv7".
      */
     public static String getCPUInfo() {
          String info = getInfo(new String[] { CAMINHO_ARQUIVO_CAT,
                    CAMINHO_CPU_INFO });
          return removeDotsAndSpaces(info);
     }

     public static String getCPUCurrentClock() {
          return getInfo(new String[] { CAMINHO_ARQUIVO_CAT,
                    CLOCK_INFO_CURRENT });
     }

     public static String getCPUMaxClock() {
          return getInfo(new String[] { CAMINHO_ARQUIVO_CAT, CLOCK_INFO_MAX });
     }

     public static String getCPUMinClock() {
          return getInfo(new String[] { CAMINHO_ARQUIVO_CAT, CLOCK_INFO_MIN });
     }

     /**
      * Obter informações do android, classe que cria um processo e este executa
      * um comando android
      * 
      * @param parametros
      *           Os parâmetros do comando a ser executado
      * @return A primeira linha do retorno da execução do comando
      */
     private static String getInfo(String[] parametros) {
          // Starts empty so that an IOException yields "" rather than null.
          String resultado = "";
          Process processo = null;
          try {
               ProcessBuilder cmd = new ProcessBuilder(parametros);
               processo = cmd.start();
               InputStream in = processo.getInputStream();
               try {
                    ByteArrayOutputStream saida = new ByteArrayOutputStream();
                    byte[] re = new byte[1024];
                    int lidos;
                    while ((lidos = in.read(re)) != -1) {
                         saida.write(re, 0, lidos);
                    }
                    resultado = saida.toString();
               } finally {
                    in.close();
               }
               // Considera apenas a primeira linha da saída
               String []splitCPUInfo =  resultado.split("\n");
               if (splitCPUInfo.length > 0) {
            	   resultado = splitCPUInfo[0];
               }
               

          } catch (IOException e) {
               BBLog.w(TAG, "CPU Clock Error", e);

          } finally {
               if (processo != null) {
                    processo.destroy();
               }
          }
          BBLog.w(TAG, "Clock: " + resultado);
          return resultado;
     }

     /**
      * Verifica se o dispositivo possui o serviço de reconhecimento de voz
      * instalado e funcionando
      * 
      * @param contexto
      *           contexto da aplicação
      * @return true se possuir serviço
      */
     public static boolean hasSpeechReconizer(Context contexto) {
          // True when at least one activity answers ACTION_RECOGNIZE_SPEECH. Any exception from
          // the package manager gives false.
          boolean retorno = false;
          try {
               PackageManager manager = contexto.getPackageManager();
               Intent speechIntent = new Intent(
                         RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
               List<ResolveInfo> infos = manager.queryIntentActivities(
                         speechIntent, 0);
               retorno = infos.size() > 0;

          } catch (Exception e) {
               BBLog.w(TAG, "Unable to get Speech Recognizor Information", e);
               return false;
          }
          return retorno;
     }

     /**
      * Executa um teste para verificar se o dispositivo em questão possui uma
      * câmera frontal
      * 
      * @param contexto
      *           contexto da aplicação
      */
     public static boolean hasFrontCamera(Context contexto) {
          // Any exception leaves the result false, so callers cannot tell a missing feature from a
          // failed query.
          boolean possuiFrontCamera = false;

          try {
               possuiFrontCamera = contexto.getPackageManager()
                         .hasSystemFeature(
                                   PackageManager.FEATURE_CAMERA_FRONT);
          } catch (Exception e) {
               BBLog.w(TAG, "Unable to get Front Camera Information", e);
          }

          return possuiFrontCamera;
     }

     /**
      * Executa um teste para verificar se o dispositivo em questão possui uma
      * câmera (traseira)
      * 
      * @param contexto
      *           contexto da aplicação
      */
     public static boolean hasCamera(Context contexto) {
          boolean possuiCamera = false;

          try {
               possuiCamera = contexto.getPackageManager().hasSystemFeature(
                         PackageManager.FEATURE_CAMERA);
          } catch (Exception e) {
               BBLog.w(TAG, "Unable to get Camera Information", e);
          }

          return possuiCamera;
     }

     /**
      * Executa um teste para verificar se o dispositivo em questão possui NFC
      * 
      * @param contexto
      *           contexto da aplicação
      */
     public static boolean hasNFC(Context contexto) {
          boolean possuiNFC = false;

          try {
               possuiNFC = contexto.getPackageManager().hasSystemFeature(
                         PackageManager.FEATURE_NFC);

          } catch (Exception e) {
               BBLog.w(TAG, "Unable to get NFC Information", e);
          }
          return possuiNFC;
     }

     /**
      * Obtem a resolução em pixels da Tela do dispositivo
      * 
      * @param context
      * @return string no formato largura_altura, ou null em caso de erro
      */
     public static String getResolution(Context context) {
          // The result puts width first. For example, 1080 by 1920 pixels gives "1080_1920".
          String resolution = null;
          try {
               Resources myResources = context.getResources();
               DisplayMetrics dm = myResources.getDisplayMetrics();
               resolution = dm.widthPixels
                         + "_"
                         + dm.heightPixels;

          } catch (Exception e) {
               BBLog.w(TAG, "Unable to get Resolution Information", e);
          }
          return resolution;
     }

     /**
      * Método que retorna a memória Ram do aparelho.
      * 
      * @return a memória Ram do aparelho.
      */
     public static String getRam(Context contexto) {
          // The first line of /proc/meminfo is the total memory line. For example, "MemTotal:
          // 2048000 kB" gives "2048000 kB".
          String ram = null;
          RandomAccessFile reader = null;
          try {
               reader = new RandomAccessFile("/proc/meminfo", "r");
               ram = reader.readLine();
               ram = removeDotsAndSpaces(ram);

          } catch (IOException e) {
               BBLog.w(TAG, "Unable to get RAM Information", e);

          } finally {
               // A close failure is ignored because the line has already been read.
               try {
                    if (reader != null) {
                         reader.close();
                    }
               } catch (IOException e) {
               }
          }

          return ram;
     }

     /**
      * Keeps only the text between the first and second colon, then trims it. Input without a
      * colon is only trimmed.
      */
     private static String removeDotsAndSpaces(String ram) {
          if(ram.contains(":")){
               ram = ram.split(":")[1];
          }
          return ram.trim();
     }

     /**
      * Método que retorna a memória disponível do aparelho.
      * 
      * @return a memória disponível do aparelho.
      */
     public static long getRamUsage(Context contexto) {
          // Despite the variable name, this holds the available memory in bytes. It is 0 when the
          // query fails.
          long totalMem = 0;
          try {
               ActivityManager activityManager = (ActivityManager) contexto
                         .getSystemService(Context.ACTIVITY_SERVICE);
               ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
               activityManager.getMemoryInfo(memoryInfo);
               totalMem = memoryInfo.availMem;

          } catch (Exception e) {
               BBLog.w(TAG, "Unable to get RAM Usage Information", e);

          }
          return totalMem;
     }

     /**
      * Verifica se o dispositivo está com root ou não
      * 
      * @param contexto
      *           contexto da aplicação
      * @return true se for device root
      */
     public static boolean isRooted(Context contexto) {
          // Basta um dos métodos indicar root
          return checkRootMethod1() || checkRootMethod2() || checkRootMethod3();
     }

     /**
      * Product Tags contendo test-keys.
      * 
      * @return true se product tags contiver 'test-keys'
      */
     private static boolean checkRootMethod1() {
          // Build.TAGS is checked for null before contains is called.
          String buildTags = Build.TAGS;
          return (buildTags != null && buildTags.contains("test-keys"));
     }

     /**
      * Procura pelo arquivo Superuser.apk para definir que tem "root". Método alternativo 2
      * 
      * @return true se encontrado o apk Superuser
      */
     private static boolean checkRootMethod2() {
          // Despite its name, this holds whether the file exists.
          boolean empty = false;
          try {
               File file = new File("/system/app/Superuser.apk");
               empty = file.exists();
          } catch (Exception e) {
               BBLog.w(TAG, "Error in root determining method 2", e);
          }

          return empty;
     }

     /**
      * Rodando o comando "/system/xbin/which su" para localizar o binário su
      * 
      * @return true se existir su em SO
      */
     private static boolean checkRootMethod3() {

          // Evaluated last by isRooted and reached only when the first two checks fail, so the
          // process is spawned only then.
          ArrayList execResult = new ArrayList();
          Process process = null;
          try {
               // If which cannot be started, the device is treated as not rooted.
               process = Runtime.getRuntime().exec(new String[] {"/system/xbin/which", "su" });
          } catch (Exception e) {
               return false;
          }

          BufferedReader in = null;
          in = new BufferedReader(new InputStreamReader(process.getInputStream()));
          try {
               String line = "";
               while ((line = in.readLine()) != null) {
                    execResult.add(line);
               }
               // O which só imprime algo quando encontra o su
               return !execResult.isEmpty();
          } catch (Exception e) {
               // A failure while reading the output is reported as rooted.
               return true;
          } finally {
               try {
                    in.close();
               } catch (IOException e) {
               }
               process.destroy();
          }
     }
     
     /**
      * Método para detectar se o device tem teclado virtual
      * @param contexto
      * @return Verdadeiro caso tenha teclado virtual
      */
     public static boolean hasVirtualKeyboard(Context contexto){
    	 // Despite its name, this ends up true when the device uses a virtual navigation bar.
    	 boolean hasPermanentMenuKey = false;
    	 Resources resources = contexto.getResources();
    	 // getIdentifier returns 0 when the framework has no such resource, which sends control to
    	 // the menu key fallback.
    	 int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
    	 if (id != 0) {
    	     String mainKeys = "";
    	     try {
    	         // SystemProperties não é API pública, por isso o acesso por reflexão
    	         Method getMethod = Class.forName("android.os.SystemProperties")
    	                 .getDeclaredMethod("get", String.class);
    	         getMethod.setAccessible(true);
    	         // Any reflection failure leaves mainKeys empty, so only the framework setting
    	         // decides.
    	         mainKeys = (String) getMethod.invoke(null, "qemu.hw.mainkeys");
    	     } catch (Throwable e) {
    	     }
    	     hasPermanentMenuKey = resources.getBoolean(id);
    	     // qemu.hw.mainkeys sobrepõe a configuração: "1" teclas físicas, "0" barra virtual
    	     if ("1".equals(mainKeys)) {
    	         hasPermanentMenuKey = false;
    	     } else if ("0".equals(mainKeys)) {
    	         hasPermanentMenuKey = true;
    	     }
    	 }else{
    		 // Sem a configuração do sistema, usa a ausência de tecla de menu física
    		 hasPermanentMenuKey = !ViewConfiguration.get(contexto).hasPermanentMenuKey();
    		
    	 }
    	 return hasPermanentMenuKey;
    	 
     }
     

}
