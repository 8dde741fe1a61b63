/*
 * Holds the configured Protocol entries in one shared instance and finds the one that handles a
 * URL or a BBProtocol. ProtocolsConfigPrototyper collects protocols one at a time between
 * startProtocol and endProtocol. Its build, which needs start to have been called, installs the
 * list once and then caches each protocol's pattern in mProtocolPatterns for findPattern. Lookups
 * walk the list in configuration order and return the first match, so that order decides which
 * protocol wins when several match.
 */
package br.com.bb.android.config;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ActionCallbackResolver;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.protocol.ProtocolNotFoundException;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.versionmanager.JsonVersionManager;

import java.util.ArrayList;
import java.util.List;

public class ProtocolsConfig {

    private static final ProtocolsConfig SINGLETON = new ProtocolsConfig();
    /**
     * Static flag set by the builder. It also gates configProtocolPatterns, so patterns are
     * collected only after build.
     */
    private static boolean mBuilt = false;
    private List<Protocol> mProtocols = new ArrayList<Protocol>();
    private final List<String> mProtocolPatterns = new ArrayList<String>();

    public static ProtocolsConfig getInstance() {
        return SINGLETON;
    }

    /**
     * Fills the pattern cache in protocol order the first time it runs after build. Once the list
     * is non-empty, later calls return it unchanged; build calls this right after installing the
     * protocols.
     */
    List<String> configProtocolPatterns() {
        if (mBuilt) {
            if (mProtocolPatterns.isEmpty()) {
                for (Protocol p : mProtocols) {
                    mProtocolPatterns.add(p.getPattern());
                }
            }
        }

        return mProtocolPatterns;
    }

    /**
     * Returns the cache field itself, not a copy, and it stays empty before build.
     */
    public List<String> getProtocolPatterns() {
        return mProtocolPatterns;
    }

    /**
     * Indica se há protocolos configurados
     *
     * @return true se houver ao menos um protocolo configurado
     */
    public boolean hasProtocols() {
        return !mProtocols.isEmpty();
    }

    /**
     * Retorna o primeiro padrão configurado que é prefixo da url
     */
    public String findPattern(String url) {
        // Walks the cached patterns, not mProtocols, so before build it finds nothing and returns
        // null.
        for (String protocol : mProtocolPatterns) {
            String k = protocol;
            if (protocol.endsWith("*")) {
                k = protocol.substring(0, protocol.indexOf("/"));
            }
            if (url.startsWith(k)) {
                return k;
            }
        }

        return null;
    }

    /**
     * Retorna um protocolo com base em uma URL
     *
     * @param url current url
     * @return O protocolo relacionado à URL
     * @throws ProtocolNotFoundException  Protocolo não encontrado
     */
    public Protocol getProtocol(String url) throws ProtocolNotFoundException {
        Protocol result = null;

        // Three tests are tried for each protocol in list order, and the first hit wins. Wildcard
        // patterns match as a prefix of the trimmed URL. Otherwise, when the URL has a query, the
        // part before '?' must equal the pattern exactly. Otherwise, the pattern only needs to
        // appear anywhere in the URL.
        for (Protocol protocol : mProtocols) {
            if (protocol.getPattern().endsWith("*")) {
                String pattern = protocol.getPattern().substring(0, protocol.getPattern().indexOf("/"));

                if (url.trim().startsWith(pattern)) {
                    result = protocol;
                    break;
                }

            } else if (url.contains("?")) {
                String pattern = url.trim().substring(0, url.trim().indexOf("?"));

                if (pattern.equals(protocol.getPattern())) {
                    result = protocol;
                    break;
                }

            } else if (url.contains(protocol.getPattern())) {
                result = protocol;
                break;
            }
        }

        // Unlike the BBProtocol overload, a URL with no match throws instead of returning null.
        if (result == null) {
            throw new ProtocolNotFoundException(url);
        }

        return result;
    }

    /**
     * Retorna um protocolo de acordo com o conteúdo do <code>BBProtocol</code> fornecido
     *
     * @param protocol O conteúdo do BBProtocol
     * @return O protocolo relacionado ao BBProtocol
     * @throws ProtocolNotFoundException Protocolo não encontrado
     */
    public Protocol getProtocol(BBProtocol protocol) throws ProtocolNotFoundException {
        Protocol result = null;

        for (Protocol p : mProtocols) {
            // Compares the BBProtocol type with each pattern by exact equality, with no wildcard
            // handling. When nothing matches it returns null rather than throwing.
            if (protocol.getType().equals(p.getPattern())) {
                result = p;
                break;
            }
        }

        return result;
    }

    /**
     * Retorna um protocolo de acordo com o conteúdo do <code>BBProtocol</code> fornecido ou URL
     *
     * @param url current url
     * @param protocol O conteúdo do BBProtocol
     * @return O protocolo relacionado ao BBProtocol ou URL
     * @throws ProtocolNotFoundException Protocolo não encontrado
     */
    public Protocol getProtocol(String url, BBProtocol protocol) throws ProtocolNotFoundException {
        Protocol result = null;

        // Tries the BBProtocol type first. If that finds nothing, it falls back to the URL, or,
        // when the URL is null, to the BBProtocol's action treated as a URL. The URL path throws
        // on no match, while a null URL together with a null action leaves the result null.
        if (protocol != null) {
            result = getProtocol(protocol);
        }

        if (result == null) {
            if (url != null) {
                result = getProtocol(url);
            } else if (protocol != null && protocol.getAction() != null) {
                result = getProtocol(protocol.getAction());
            }
        }

        return result;
    }
    
    /**
     * 
     * @param factoryClass a factory que o protocol vai utilizar
     * @return O protocolo que utiliza a factory informada
     * @throws ProtocolNotFoundException Protocolo não encontrado
     */
    public Protocol retrieveActionCallback(Class<? extends ProtocolHandlerFactory<?>> factoryClass)
            throws ProtocolNotFoundException {
        // Returns the first protocol whose factory class is the same Class object as the argument,
        // compared by reference, or null when none is.
        Protocol result = null;

        try {
            for (Protocol p : mProtocols) {
                if (factoryClass == p.getFactoryClass()) {
                    result = p;
                    break;
                }
            }
        } catch(Exception e) {
            result.getFactoryClass();
        }

        return result;
    }

    private void setProtocols(List<Protocol> protocols) {
        mProtocols = protocols;
    }

    public static final ProtocolsConfigPrototyper BUILDER = new ProtocolsConfigPrototyper();

    /**
     * Collects the protocols for one build. Each protocol's fields are set between startProtocol
     * and endProtocol; the with methods dereference mCurrentProtocol, so calling them outside that
     * window throws NullPointerException.
     */
    public static class ProtocolsConfigPrototyper {
        private List<Protocol> mProtocols;
        private Protocol mCurrentProtocol;
        private boolean mStart = false;

        public ProtocolsConfigPrototyper startProtocol() {
            mCurrentProtocol = new Protocol();
            return this;
        }

        public boolean isProtocolStarted() {
            return mCurrentProtocol != null;
        }

        /**
         * Appends the current protocol, creating the list on first use, and clears it so that
         * isProtocolStarted turns false. With no protocol started, it adds nothing.
         */
        public ProtocolsConfigPrototyper endProtocol() {
            if (mCurrentProtocol != null) {
                if (mProtocols == null) {
                    mProtocols = new ArrayList<Protocol>();
                }
                mProtocols.add(mCurrentProtocol);
            }
            mCurrentProtocol = null;
            return this;
        }

        public ProtocolsConfigPrototyper withCurrentProtocolPattern(String pattern) {
            mCurrentProtocol.setPattern(pattern);
            return this;
        }

        public ProtocolsConfigPrototyper withCurrentProtocolFactoryClass(Class<? extends ProtocolHandlerFactory<? extends ProtocolHandler>> factoryClass) {
            mCurrentProtocol.setFactoryClass(factoryClass);
            return this;
        }

        public ProtocolsConfigPrototyper withCurrentProtocolActionCallbackResolver(Class<? extends ActionCallbackResolver> resolverClass) {
            mCurrentProtocol.setActionCallbackResolver(resolverClass);
            return this;
        }

        public ProtocolsConfigPrototyper withVersionManagerType(Class<? extends JsonVersionManager> versionManagerClass) {
            mCurrentProtocol.withVersionManagerType(versionManagerClass);
            return this;
        }

        /**
         * Marks that a protocols section was opened. build does nothing without this call, so the
         * singleton keeps its initial empty list.
         */
        public ProtocolsConfigPrototyper start() {
            mStart = true;
            return this;
        }

        /**
         * Runs only once. It installs the collected list, or an empty one when no protocol was
         * ended, and sets the static flag. Only then does it fill the pattern cache, since
         * configProtocolPatterns checks mBuilt.
         */
        public void build() {
            if (!mBuilt && mStart) {
                SINGLETON.setProtocols(mProtocols != null ? mProtocols : new ArrayList<Protocol>());
                mBuilt = true;
                SINGLETON.configProtocolPatterns();
            }
        }
    }

}
