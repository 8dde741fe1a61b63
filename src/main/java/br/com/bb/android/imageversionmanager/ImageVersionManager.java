package br.com.bb.android.imageversionmanager;

import android.content.Context;

import br.com.bb.android.persistence.BaseDAO;

/**
 * Interface que define as operações de execução de transações sob o
 * synchronized queue.
 *
 */
public interface ImageVersionManager {

    /**
     * Define a assinatura com o método de inicio da transação e o retorno
     * da operação.
     *
     * @param <T>
     *            Tipo de retorno do resultado da transação.
     */
    interface Transaction<T> {

        /**
         * Método que inicia uma transação sob o synchronized queue instanciado
         * pelo gerenciador.
         *
         * @param dao
         *            DAO que estará executando a transação.
         * @param context
         *            Contexto em que a aplicação está rodando
         */
        void startTransaction(BaseDAO dao, Context context);

        /**
         * Método que retorna o resultado da transação.
         *
         * @return Resultado da transação.
         */
        T getResult();

    }

    /**
     * Método para definição de transação a ser executada no Gerenciador de
     * imagens
     *
     * @param trans
     *            Transação a ser executada
     * @param context
     *            Contexto em que a aplicação está rodando
     * @throws InterruptedException
     *             Exception lançada quando ocorre interrupção na execução
     */
    void doTransaction(final Transaction<?> trans, final Context context) throws InterruptedException;

}
