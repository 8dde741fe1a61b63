/*
 * Stub TokenService that answers without contacting any backend: verification reports success for
 * every request and token processing returns a token carrying only a fixed prefix. Neither
 * operation reads its request argument. A single instance is created lazily by getInstance and
 * reused on later calls.
 */
package ar.com.bp.token.impl.dummy;

import ar.com.bp.comun.modelo.TokenDto;
import ar.com.bp.properties.loader.CanalesBackendPropertiesLoader;
import ar.com.bp.properties.loader.PropertiesLoaderException;
import ar.com.bp.token.TokenService;
import ar.com.bp.token.TokenServiceException;
import ar.com.bp.token.modelo.ProcesarTokenMailSmsRq;
import ar.com.bp.token.modelo.ProcesarTokenMailSmsRs;
import ar.com.bp.token.modelo.VerificarTokenIndividuosRq;
import ar.com.bp.token.modelo.VerificarTokenIndividuosRs;

import org.apache.log4j.Logger;

public class TokenServiceImplDummy extends TokenService {
  private static final Logger LOG = Logger.getLogger(TokenServiceImplDummy.class.getName());
  /**
   * Stays null until the first successful getInstance call, so a failed construction is retried on
   * the next call.
   */
  private static TokenServiceImplDummy instance = null;
  private CanalesBackendPropertiesLoader canalesBackendPropertiesLoader =
          new CanalesBackendPropertiesLoader(false, "config.path");

  public TokenServiceImplDummy() throws PropertiesLoaderException {


    super();
  }

  public static TokenService getInstance() {
    if (instance == null) {
      try {
        instance = new TokenServiceImplDummy();
      } catch (PropertiesLoaderException e) {
        LOG.error("Error en TokenService", e);
        e.printStackTrace();
        // Callers must handle a null result when the constructor throws PropertiesLoaderException;
        // the error is logged before returning.
        return null;
      }
    }
    return instance;
  }

  @Override
  public VerificarTokenIndividuosRs verificarTokenIndividuos(VerificarTokenIndividuosRq req)
          throws TokenServiceException {
    // Every request, including null, yields a successful verification.
    return new VerificarTokenIndividuosRs(true);
  }

  @Override
  public ProcesarTokenMailSmsRs procesarTokenMailSms(ProcesarTokenMailSmsRq req)
          throws TokenServiceException {
     
    TokenDto token = new TokenDto();
    
    // Only the prefix is set; the other TokenDto fields keep their no-argument-constructor values.
    token.setPrefijo("A0");

    ProcesarTokenMailSmsRs procesarTokenRsDto = new ProcesarTokenMailSmsRs(token);
   
    return procesarTokenRsDto;
  }

}
