package br.com.bb.android.imageversionmanager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import br.com.bb.android.log.BBLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Classe utilizada para transferência de dados entre as diversas camadas. <br>
 * O método save persiste na base de dados o objeto atual.
 *
 */
public class ImageVersion {

    public static final String TAG = ImageVersion.class.getSimpleName();

    private Long mIdentification;
    private String mVersion;
    private String mRelativePath;
    private byte[] mImage;
    private transient Bitmap mBitmapImage;
    private String mStoragePath;
    private Long mVersionReference;
    private final ImageVersionManager mVersionService;
    private Boolean mNeedsUpdate;

    /**
     * Construtor
     *
     * @param id            Identificador no sqlite
     * @param version       Versão nos servidores
     * @param relativePath  Caminho relativo
     * @param storagePath   Caminho no filesystem
     * @param imageData     Imagem em vetor de bytes
     * @param versionId     Identificação da versão
     * @param versionService Referência ao ImageVersionManager que criou este objeto
     * @param needsUpdate   Define se este objeto necessita sincronização com o servidor
     */
    public ImageVersion(final Long id, final String version, final String relativePath,
                        final String storagePath, final byte[] imageData, final Long versionId,
                        final ImageVersionManager versionService, final Boolean needsUpdate) {
        this.mIdentification = id;
        this.mVersion = version;
        this.mRelativePath = relativePath;
        this.mImage = imageData;
        this.mStoragePath = storagePath;
        this.mVersionReference = versionId;
        this.mVersionService = versionService;
        this.mNeedsUpdate = needsUpdate;
        // The bitmap is decoded here and again by setImage, so getBitmapImage, which the insert
        // and update transactions write to disk, follows the current image bytes.
        setBitmapImage(imageData);
    }

    /**
     * Construtor
     *
     * @param version       Versão nos servidores
     * @param relativePath  Caminho relativo
     * @param imageData     Imagem em vetor de bytes
     * @param versionService Referência ao ImageVersionManager que criou este objeto
     */
    public ImageVersion(final String version, final String relativePath,
                        final byte[] imageData, final ImageVersionManager versionService) {
        // -1 marks the object as not yet persisted for save. The insert transaction replaces both
        // values with the new row ids.
        this.mIdentification = -1L;
        this.mVersion = version;
        this.mRelativePath = relativePath;
        this.mImage = imageData;
        this.mStoragePath = "";
        this.mVersionReference = -1L;
        this.mVersionService = versionService;
        setBitmapImage(mImage);
    }

    /**
     * Persiste o objeto na base de dados.
     *
     * @param context Contexto atual
     * @return True se o objeto foi salvo com sucesso
     * @throws InterruptedException Exceção lançada em casos de interrupções na execução da
     *                              transação
     */
    public Boolean save(final Context context) throws InterruptedException {
        // Both ids still at -1 means the object came from the short constructor and was never
        // stored, so it is inserted. Any other pair, including one left at -1, takes the update
        // path. Both fields must be non-null here, since equals is called on them.
        if (this.mIdentification.equals(-1L) && this.mVersionReference.equals(-1L)) {
            final ImageVersionManager.Transaction<Boolean> trans =
                    new ImageVersionManagerImpl.InsertImageVersionTransaction(this);
            mVersionService.doTransaction(trans, context);
            // doTransaction runs the queued transaction on this thread before returning, so the
            // result is already set when read. The insert yields false, with nothing written, when
            // relativePath already has a Version row.
            return trans.getResult();
        } else {
            final ImageVersionManager.Transaction<Integer> trans =
                    new ImageVersionManagerImpl.UpdateImageTransaction(this);
            mVersionService.doTransaction(trans, context);
            // True when at least one Version row with this relativePath received the new hash. The
            // image file is written to disk either way.
            return trans.getResult() > 0;
        }
    }

    /**
     * Converte o valor do array de bytes para bitmap
     *
     * @param bytes Array de bytes da imagem
     */
    private void setBitmapImage(final byte[] bytes) {
        // Null bytes leave mBitmapImage null. BitmapFactory also returns null for bytes it cannot
        // decode.
        if (bytes == null) {
            return;
        }
        BufferedInputStream is = null;
        try {
            is = new BufferedInputStream(new ByteArrayInputStream(bytes));
            mBitmapImage = BitmapFactory.decodeStream(is);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (final IOException e) {
                    // A failed close is only logged, and the decoded bitmap is kept.
                    BBLog.w(TAG, "", e);
                }
            }
        }
    }

    public void setVersion(final String version) {
        this.mVersion = version;
    }

    public void setVersionReference(final Long reference) {
        this.mVersionReference = reference;
    }

    public void setIndentification(final Long identification) {
        this.mIdentification = identification;
    }

    public void setImage(final byte[] image) {
        this.mImage = image;
        setBitmapImage(image);
    }

    public Long getVersionReference() {
        return this.mVersionReference;
    }

    public Bitmap getBitmapImage() {
        return this.mBitmapImage;
    }

    public byte[] getImage() {
        return this.mImage;
    }

    public String getStoragePath() {
        return this.mStoragePath;
    }

    public Long getIdentification() {
        return this.mIdentification;
    }

    public String getVersion() {
        return this.mVersion;
    }

    public String getRelativePath() {
        return this.mRelativePath;
    }

    public Boolean isNeedUpdate() {
        return this.mNeedsUpdate;
    }

}
