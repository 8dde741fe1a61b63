package br.com.bb.android.imageversionmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;

import br.com.bb.android.imageversionmanager.persistence.FileManager;
import br.com.bb.android.imageversionmanager.persistence.ImageVersionDAO;
import br.com.bb.android.persistence.BaseDAO;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Every Transaction goes through doTransaction, which runs it inside one database transaction on
 * the shared DAO.
 */
public class ImageVersionManagerImpl implements ImageVersionManager {

	private static ImageVersionManagerImpl instance;

	private ImageVersionDAO mDao;
	private final BlockingQueue<Runnable> mSynchronizedQueue;

	public static final String TAG = ImageVersionManagerImpl.class.getSimpleName();
	public static final String PROBABLE_MEMORY_LEAK_CLOSING_IMAGE_STREAM = "Probable memory leak. Could not close InputStream from image byte array.";

    /**
	 * Construtor
	 *
	 * @param context
	 *            Contexto em que a aplicação está rodando
	 */
	private ImageVersionManagerImpl(final Context context) {
		this.mDao = new ImageVersionDAO(context);
		this.mSynchronizedQueue = new LinkedBlockingQueue<Runnable>();
	}

	/**
	 * Método que obtém a instância do Gerenciador de acordo com o contexto
	 *
	 * @param context
	 *            Contexto em que a aplicação está rodando
	 * @return Instância do gerenciador
	 */
	public static synchronized ImageVersionManagerImpl getInstance(final Context context) {
		// This check is synchronized on the class. The Context of the first call is the one handed to the
		// DAO; later calls return that same instance whatever Context they pass.
		if (instance == null) {
			instance = new ImageVersionManagerImpl(context);
		}
		return instance;
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.bb.android.imageversionmanager.ImageVersionManager#doTransaction(br.com.bb.android.imageversionmanager.ImageVersionManager.Transaction, android.content.Context)
     */
	@Override
	public synchronized void doTransaction(final Transaction<?> trans, final Context context) throws InterruptedException {
		// The method is synchronized, so at this point the queue holds only this call's runnable.
		// Draining it runs the transaction on the caller's thread, so getResult can be read as
		// soon as this returns. The queue is unbounded, so put never waits for space.
		this.mSynchronizedQueue.put(new TransactionRunnable(trans, context));
		while (!this.mSynchronizedQueue.isEmpty()) {
			this.mSynchronizedQueue.take().run();
		}
	}

	/**
	 * Insere na tabela imageversion a imagem
	 *
	 * @param relativePath
	 *            Caminho relativo
	 * @param bmp
	 *            Imagem no formato bitmap
	 * @param versionId
	 *            Identificador da versão
	 * @param dao
	 *            DAO instanciado
	 * @param context
	 *            Contexto em que a aplicação está rodando
	 * @return identificador da imagem na tabela
	 */
	private static Long insertImage(final String relativePath,
                                    final Bitmap bmp, final Long versionId, final BaseDAO dao, final Context context) {
		// The bitmap is written to disk before the row is inserted. The row stores the converted
		// storage path rather than relativePath.
		final FileManager fileManager = new FileManager(context);
		fileManager.saveBitmapInDisk(relativePath, bmp);

		final String storagePath = fileManager.convertServerPath(relativePath);

		final ContentValues imagemValues = new ContentValues();
		imagemValues.put("imagePath", storagePath);
		imagemValues.put("version_id",
				versionId);
		// Returns the id of the new ImageVersion row.
		return dao.insertOrThrow("ImageVersion", null,
				imagemValues);
	}

	/**
	 * Método para inserção na tabela Version
	 *
	 * @param relativePath
	 *            Caminho relativo
	 * @param version
	 *            Versão
	 * @param dao
	 *            DAO instanciado
	 * @return Identificador da versão na tabela
	 */
	private static Long insertVersion(final String relativePath,
                                      final String version,
                                      final BaseDAO dao) {
		final ContentValues versionValues = new ContentValues();
		versionValues.put("relativePath",
                relativePath);
		versionValues
				.put("versionHash", version);
		// Returns the new Version id, which callers then store in ImageVersion.version_id.
		return dao.insertOrThrow("Version",
				null, versionValues);
	}

	/**
	 * Classe concreta que implementa a transação que busca um objeto do
     * tipo ImageVersion de acordo com o caminho relativo da imagem e a versão
	 */
	public static class FindImageVersionByTransaction implements
            Transaction<ImageVersion> {

		private ImageVersion mResult;
		private final String mRelativePath;
		private final String mVersion;
        private final ImageVersionManager mVersionService;

        /**
		 * Construtor
		 *
		 * @param relativePath
		 *            Caminho relativo das imagens no servidor, utilizado como
		 *            chave para as imagens
		 * @param version
		 *            Versão da imagem atual, utilizada como hash para a imagem
		 * @param versionService
		 *            Gerenciador de versão que está preparando este
		 *            transaction.
		 */
		public FindImageVersionByTransaction(final String relativePath,
                                             final String version, final ImageVersionManager versionService) {
			this.mRelativePath = relativePath;
			this.mVersion = version;
			this.mVersionService = versionService;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see
		 * br.com.bb.android.imageversionmanager.ImageVersionManager.Transaction
		 * #startTransaction(br.com.bb.android.persistence.BaseDAO,
		 * android.content.Context)
		 */
        @Override
		public void startTransaction(final BaseDAO dao, final Context context) {

            final Cursor cursor = dao.rawQuery("SELECT * FROM Version WHERE relativePath = ?",
					new String[] { this.mRelativePath });
			ImageVersion imageVersion = null;
			// Only the first matching row of each query is read. With no Version row, or no
			// ImageVersion row, the result stays null.
			if (cursor != null && cursor.moveToFirst()) {
                final Long versionId = cursor.getLong(cursor.getColumnIndex("id"));
                final Cursor imageCursor = dao.rawQuery("SELECT * FROM ImageVersion WHERE version_id = ?",
						new String[] { versionId.toString() });

                if (imageCursor != null && imageCursor.moveToFirst()) {
                    final FileManager fileManager = new FileManager(context);
                    final String storagePath = imageCursor
                            .getString(imageCursor
									.getColumnIndex("imagePath"));
                    final Long imageVersionId = imageCursor.
                            getLong(imageCursor.getColumnIndex("version_id"));
                    final String version = cursor
							.getString(cursor
                                    .getColumnIndex("versionHash"));
                    // versionId and imageVersionId hold the same number, the Version id, since the
                    // image row was found by version_id. Neither is -1, so save on this object
                    // takes the update path. needsUpdate is true when the stored hash differs from
                    // the requested one, e.g. stored "a1" against requested "b2".
                    imageVersion = new ImageVersion(
							versionId,
							version,
                            this.mRelativePath,
                            storagePath,
                            fileManager.readByteArrayFromDisk(storagePath),
                            imageVersionId,
                            this.mVersionService,
                            !version.equals(this.mVersion));
                }
            }
            this.mResult = imageVersion;
        }

		/*
		 * (non-Javadoc)
		 *
		 * @see
		 * br.com.bb.android.imageversionmanager.ImageVersionManager.Transaction
		 * #getResult()
		 */
		@Override
        public ImageVersion getResult() {
			return this.mResult;
		}

	}

	/**
	 * Classe concreta de transação, implementa a operação para atualização dos
     * valores de um objeto do tipo ImageVersion.
	 */
	public static class UpdateImageTransaction implements
			Transaction<Integer> {

		private final ImageVersion mImageVersion;
		private Integer mResult;

		/**
		 * Construtor
		 *
		 * @param imageVersion
		 *            ImageVersion contendo os novos valores que atualizarão o
		 *            objeto
		 */
		public UpdateImageTransaction(final ImageVersion imageVersion) {
			this.mImageVersion = imageVersion;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see
		 * br.com.bb.android.imageversionmanager.ImageVersionManager.Transaction
		 * #startTransaction(br.com.bb.android.persistence.BaseDAO)
		 */
		@Override
        public void startTransaction(final BaseDAO dao, final Context context) {

			// Caso a imagem já exista no banco de dados
			final ContentValues versionValues = new ContentValues();
			versionValues.put("versionHash",
					this.mImageVersion.getVersion());
			// Only versionHash changes; imagePath and the ImageVersion row are left as they are.
			final Integer rowsAffected = dao.update(
					"Version", versionValues,
                    "relativePath= ?",
					new String[] { this.mImageVersion.getRelativePath() });

			// The file is rewritten even when rowsAffected is 0 because no Version row has this
			// relativePath.
			final FileManager fileManager = new FileManager(context);
			fileManager.saveBitmapInDisk(this.mImageVersion.getRelativePath(),
                    this.mImageVersion.getBitmapImage());

			this.mResult = rowsAffected;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see
		 * br.com.bb.android.imageversionmanager.ImageVersionManager.Transaction
		 * #getResult()
		 */
		@Override
        public Integer getResult() {
			return this.mResult;
		}
	}

	/**
	 * Classe concreta de transação, implementa a operação para atualização dos
	 * valores de um objeto do tipo ImageVersion.
	 */
	public static class UpdateImageBitmapTransaction implements
			Transaction<Integer> {

		private final String mRelativePath;
		private final String mVersionHash;
        private final Bitmap mImage;
        private Integer mResult;

        /**
		 * Construtor.
		 *
		 * @param relativePath
		 *            Caminho relativo da imagem atualizada
		 * @param versionHash
		 *            Hash da imagem atualizada
		 * @param image
		 *            Imagem atualizada
		 */
		public UpdateImageBitmapTransaction(final String relativePath,
				final String versionHash, final Bitmap image) {

			this.mRelativePath = relativePath;
			this.mVersionHash = versionHash;
			this.mImage = image;
		}

        /*
         * (non-Javadoc)
         *
         * @see
         * br.com.bb.android.imageversionmanager.ImageVersionManager.Transaction
         * #startTransaction(br.com.bb.android.persistence.BaseDAO)
         */
        @Override
        public void startTransaction(final BaseDAO dao, final Context context) {

            Cursor cursor = dao.rawQuery("SELECT * FROM Version WHERE relativePath = ?",
                    new String[]{this.mRelativePath});
            // Stays 0 when relativePath has no Version row; nothing is written in that case.
            Integer result = 0;
            if (cursor != null && cursor.moveToFirst()) {
                final String versionId = cursor.getString(cursor
                        .getColumnIndex("id"));
                final String relativePath = cursor.getString(cursor
                        .getColumnIndex("relativePath"));
                cursor = dao.rawQuery("SELECT * FROM ImageVersion WHERE version_id = ?",
                        new String[]{versionId});
                final ContentValues versionValues = new ContentValues();
                versionValues.put("versionHash", this.mVersionHash);
                // The hash is updated before checking for an image row, so it changes on both
                // branches.
                final Integer rowsAffected = dao.update(
                        "Version", versionValues,
                        "relativePath= ?",
                        new String[]{this.mRelativePath});

                if (cursor != null && cursor.moveToFirst()) {

                    final FileManager fileManager = new FileManager(context);
                    fileManager.saveBitmapInDisk(relativePath, this.mImage);

                    // Here the result is the count of updated Version rows.
                    result = rowsAffected;
                } else {
                    final FileManager fileManager = new FileManager(context);
                    fileManager.saveBitmapInDisk(relativePath, this.mImage);

                    final String storagePath = fileManager.convertServerPath(relativePath);

                    final ContentValues imagemValues = new ContentValues();
                    imagemValues.put("imagePath", storagePath);
                    imagemValues.put("version_id", versionId);
                    // Here the result is instead the id of the new ImageVersion row, narrowed to
                    // int. Callers get a positive value on both branches without knowing which one
                    // ran.
                    result = (int) dao.insertOrThrow("ImageVersion", null, imagemValues);
                }

            }
            this.mResult = result;
        }

		/*
		 * (non-Javadoc)
		 *
		 * @see
		 * br.com.bb.android.imageversionmanager.ImageVersionManager.Transaction
		 * #getResult()
		 */
		@Override
        public Integer getResult() {
			return this.mResult;
		}
	}

	/**
	 * Classe concreta de transação, implementa a operação para inserção de um
     * objeto do tipo ImageVersion.
	 */
	public static class InsertImageVersionTransaction implements
			Transaction<Boolean> {

		private final ImageVersion mNewImageVersion;
        private Boolean mResult;

        /**
		 * Construtor
		 *
		 * @param newImageVersion
		 *            ImageVersion contendo os valores para criação do objeto
		 */
		public InsertImageVersionTransaction(
				final ImageVersion newImageVersion) {
			this.mNewImageVersion = newImageVersion;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see
		 * br.com.bb.android.imageversionmanager.ImageVersionManager.Transaction
		 * #startTransaction(br.com.bb.android.persistence.BaseDAO)
		 */
		@Override
        public void startTransaction(final BaseDAO dao, final Context context) {

            final Cursor cursor = dao.rawQuery("SELECT * FROM Version WHERE relativePath = ?",
                    new String[]{this.mNewImageVersion.getRelativePath()});
            // An existing Version row for the path makes the insert return false without touching
            // the database or the disk.
            if (cursor != null && cursor.moveToFirst()) {
                this.mResult = false;
            } else {
                // The Version row goes first because its id becomes version_id of the image row.
                // Both setters change the passed ImageVersion, so its next save updates instead of
                // inserting.
                this.mNewImageVersion
                        .setVersionReference(insertVersion(
                                this.mNewImageVersion.getRelativePath(),
                                this.mNewImageVersion.getVersion(), dao));

                this.mNewImageVersion.setIndentification(insertImage(
                        this.mNewImageVersion.getRelativePath(),
                        this.mNewImageVersion.getBitmapImage(),
                        this.mNewImageVersion.getVersionReference(), dao, context));

                this.mResult = true;
            }
        }

		/*
		 * (non-Javadoc)
		 *
		 * @see
		 * br.com.bb.android.imageversionmanager.ImageVersionManager.Transaction
		 * #getResult()
		 */
		@Override
        public Boolean getResult() {
			return this.mResult;
		}
	}

    /**
	 * Classe concreta de transação, implementa a operação para inserção de um
	 * objeto do tipo ImageVersion.
	 */
	public static class InsertImageVersionBitmapTransaction implements
			Transaction<Long> {

		private final String mRelativePath;
		private final String mVersionHash;
        private final Bitmap mImage;
        private Long mResult;

        /**
		 * Construtor.
		 *
		 * @param relativePath
		 *            Caminho relativo da imagem a ser inserida
		 * @param versionHash
		 *            Hash da imagem a ser inserida
		 * @param image
		 *            Imagem a ser inserida
		 */
		public InsertImageVersionBitmapTransaction(final String relativePath,
				final String versionHash, final Bitmap image) {

			this.mRelativePath = relativePath;
			this.mVersionHash = versionHash;
			this.mImage = image;
		}

        /*
         * (non-Javadoc)
         *
         * @see
         * br.com.bb.android.imageversionmanager.ImageVersionManager.Transaction
         * #startTransaction(br.com.bb.android.persistence.BaseDAO)
         */
        @Override
        public void startTransaction(final BaseDAO dao, final Context context) {

            final Cursor cursor = dao.rawQuery("SELECT * FROM Version WHERE relativePath = ?",
                    new String[]{this.mRelativePath});
            final Long result;
            if (cursor != null && cursor.moveToFirst()) {
                // -1 signals that the path already exists; nothing is written.
                result = -1L;
            } else {

                final Long versionId = insertVersion(this.mRelativePath,
                        this.mVersionHash, dao);

                insertImage(this.mRelativePath, this.mImage, versionId, dao,
                        context);

                // The result is the Version id, not the ImageVersion id returned by insertImage.
                result = versionId;
            }
            this.mResult = result;
        }

		/*
		 * (non-Javadoc)
		 *
		 * @see
		 * br.com.bb.android.imageversionmanager.ImageVersionManager.Transaction
		 * #getResult()
		 */
		@Override
        public Long getResult() {
			return this.mResult;
		}
	}

    /**
	 * Classe concreta de transação, implementa a operação para busca de uma
	 * imagem de acordo com seu caminho relativo.
	 */
	public static class FindImageByRelativePathTransaction implements
			Transaction<Bitmap> {

		private Bitmap mResult;
		private final String mRelativePath;

		/**
		 * Construtor
		 *
		 * @param relativePath
		 *            Caminho relativo utilizado como chave para encontrar a
		 *            imagem.
		 */
		public FindImageByRelativePathTransaction(final String relativePath) {
			this.mRelativePath = relativePath;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see
		 * br.com.bb.android.imageversionmanager.ImageVersionManager.Transaction
		 * #startTransaction(br.com.bb.android.persistence.BaseDAO,
		 * android.content.Context)
		 */
		@Override
        public void startTransaction(final BaseDAO dao, final Context context) {

            Cursor cursor = dao.rawQuery("SELECT * FROM Version WHERE relativePath = ?",
                    new String[]{this.mRelativePath});
			String storagePath = null;
            // With no Version row, mResult stays null. With a Version row but no image row,
            // readBitmapFromDisk is called with a null storagePath.
            if (cursor != null && cursor.moveToFirst()) {
                final String versionId = cursor.getString(cursor
                        .getColumnIndex("id"));
                cursor = dao.rawQuery("SELECT * FROM ImageVersion WHERE version_id = ?",
						new String[] { versionId });
                if (cursor != null && cursor.moveToFirst()) {

                    storagePath = cursor
                            .getString(cursor
									.getColumnIndex("imagePath"));

                }
				final FileManager manager = new FileManager(context);
				this.mResult = manager.readBitmapFromDisk(storagePath);
			}
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see
		 * br.com.bb.android.imageversionmanager.ImageVersionManager.Transaction
		 * #getResult()
		 */
		@Override
        public Bitmap getResult() {
			return this.mResult;
		}
	}

    /**
	 * Classe concreta de transação que busca um array de bytes da imagem de
	 * acordo com o caminho relativo.
	 */
    public class FindImageArrayByRelativePathTransaction implements
            Transaction<byte[]> {

		/**
		 * This class is not static, so it can only be created through an ImageVersionManagerImpl
		 * instance, unlike the other transactions.
		 */
		private final String mRelativePath;
		private byte[] mResult;

		/**
		 * Construtor
		 *
		 * @param relativePath
		 *            Caminho relativo da imagem
		 */
		public FindImageArrayByRelativePathTransaction(final String relativePath) {
			this.mRelativePath = relativePath;
			// Starts as an empty array, so getResult returns an empty array, not null, when
			// relativePath has no Version row.
			this.mResult = new byte[] {};
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see
		 * br.com.bb.android.imageversionmanager.ImageVersionManager.Transaction
		 * #startTransaction(br.com.bb.android.persistence.BaseDAO,
		 * android.content.Context)
		 */
		@Override
        public void startTransaction(final BaseDAO dao, final Context context) {

            Cursor cursor = dao.rawQuery("SELECT * FROM Version WHERE relativePath = ?",
                    new String[]{this.mRelativePath});
			String path = null;
            if (cursor != null && cursor.moveToFirst()) {
                final String id = cursor.getString(cursor
                        .getColumnIndex("id"));
                cursor = dao.rawQuery("SELECT * FROM ImageVersion WHERE version_id = ?",
						new String[] { id });
                if (cursor != null && cursor.moveToFirst()) {

                    path = cursor
                            .getString(cursor
									.getColumnIndex("imagePath"));

                }

                final FileManager fileManager = new FileManager(context);
                // path is still null here when the Version row has no matching image row.
                this.mResult = fileManager.readByteArrayFromDisk(path);
            }
        }

		/*
		 * (non-Javadoc)
		 *
		 * @see
		 * br.com.bb.android.imageversionmanager.ImageVersionManager.Transaction
		 * #getResult()
		 */
		@Override
        public byte[] getResult() {
			return this.mResult;
		}
	}

	/**
	 * Classe Runnable para execução das transações
	 */
	public static class TransactionRunnable implements Runnable {

		private final Transaction<?> mTransaction;
		private final Context mContext;

		/**
		 * Construtor
		 *
		 * @param transaction
		 *            Transação a ser executada
		 * @param context
		 *            Contexto em que a aplicação está rodando
		 */
		public TransactionRunnable(final Transaction<?> transaction,
				final Context context) {
			this.mTransaction = transaction;
			this.mContext = context;

		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run() {
			// Uses the static instance, so getInstance must have run before any transaction. The
			// Context given to startTransaction is the one passed to doTransaction, not the one
			// the DAO was built with.
			instance.mDao.beginTransaction();
			try {
				this.mTransaction.startTransaction(instance.mDao, this.mContext);
				// The commit is marked unconditionally once startTransaction returns. An exception
				// thrown from it skips the commit, but endTransaction and close still run.
				instance.mDao.setTransactionSuccessful();
			} finally {
				instance.mDao.endTransaction();
				// The DAO is closed after every transaction.
				instance.mDao.close();
			}

		}
	}

}
