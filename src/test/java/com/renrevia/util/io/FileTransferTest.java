/*
 * Sends files inside serialized objects and checks that they arrive whole, resumed and only under
 * the target directory, then tests FileBasedLockManager. Link writes an object with
 * TransferObjectOutputStream into memory and reads it back with a TransferObjectInputStream that
 * uses Link as its FileStreamingHandler. When the read-back TransferFile asks for its content,
 * Link pulls it from the writing side's transfer wrapper through send. The lock tests cover
 * nesting per locker, a child JVM that cannot take the lock, and tryLockWait waiting for a
 * release.
 */
package com.renrevia.util.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.renrevia.infra.ArchExecution;
import com.renrevia.infra.ChildJvm;
import com.renrevia.infra.trnsp.FileStreamingHandler;
import com.renrevia.infra.trnsp.TransportException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * Files sent inside serialized objects (TransferFile, CompressedTransferFile over the chunked
 * streams), whole and restarted, and the inter-process FileBasedLock.
 */
public class FileTransferTest {

	/**
	 * The same value is handed to every write and build call of a transfer, so both ends use one
	 * marker.
	 */
	private static final int END = 0x7E7E;

	/** Both ends of one connection; file requests are answered the way SocketHandler answers them. */
	static class Link implements FileStreamingHandler {
		final TransferObjectOutputStream toos;
		final TransferObjectInputStream tois;

		Link(Object o) throws IOException {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			toos = new TransferObjectOutputStream(bos);
			// Writing the object registers its files with toos under ids, which send later looks
			// up.
			toos.writeObject(o);
			toos.flush();
			// The reading side gets this Link as its handler, so file requests made during or
			// after readObject come back to send.
			tois = new TransferObjectInputStream(this, new ByteArrayInputStream(bos.toByteArray()));
		}

		/**
		 * A negative restartAt sends the whole file. Otherwise only the tail is sent: with
		 * restartAt 43616 of 100000 bytes, 56384 bytes go out.
		 */
		private ObjectInputStream send(int id, long restartAt) throws IOException {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			FileTransferWrapper ftw = toos.getTransferWrapper(id);
			InputStream in = toos.getFileTransferInputStream(id);
			if (restartAt < 0) {
				ftw.writeTransferData(in, oos, new byte[8192], END);
			} else {
				// Positions the source at the restart offset before the remaining bytes are
				// written.
				in.skip(restartAt);
				ftw.writeRestartTransferData(in, oos, new byte[8192], END, restartAt, ftw.length() - restartAt);
			}
			oos.flush();
			in.close();
			// Returns a reader over what was written, as the receiving end would see it.
			return new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
		}

		public File getServiceDataFile(String name) {
			return null;
		}

		public InputStream getFileTransferInputStream(int id) throws TransportException {
			try {
				return tois.getTransferWrapper(id).buildTransferInputStream(send(id, -1), END);
			} catch (IOException ex) {
				throw new TransportException(ex);
			}
		}

		public PositionedInputStream getFileTransferInputStream(int id, long offset, long crc) throws TransportException {
			try {
				// The requested offset becomes the restart point for send.
				return tois.getTransferWrapper(id).buildRestartTransferInputStream(send(id, offset), END);
			} catch (IOException ex) {
				throw new TransportException(ex);
			}
		}
	}

	@Test
	public void plainAndCompressedFilesArriveWholeAndRestarted() throws Exception {
		ArchExecution.assureContext();
		File dir = Files.createTempDirectory("transfer").toFile();
		try {
			File src = new File(dir, "src.bin");
			byte[] data = new byte[100000];
			// Seeding makes the data repeatable; the first 50000 bytes are set to 7 and the rest
			// stay random.
			new Random(1).nextBytes(data);
			Arrays.fill(data, 0, 50000, (byte) 7);
			Files.write(src.toPath(), data);
			// Both the plain and the compressed class are run through the same whole and restart
			// checks with the same relative target path.
			for (TransferFile sent : new TransferFile[] { new TransferFile(src, "out/a.bin"), new CompressedTransferFile(src, "out/a.bin") }) {
				File base = new File(dir, "whole" + sent.getClass().getSimpleName());
				TransferFile got = (TransferFile) new Link(sent).tois.readObject();
				// writeToDisk returns the number of bytes written, here all 100000.
				assertEquals(data.length, got.writeToDisk(base));
				assertArrayEquals(data, Files.readAllBytes(new File(base, "out/a.bin").toPath()));

				// 60000 bytes are there already: the last two 8K buffers of them and the rest are sent again
				base = new File(dir, "restart" + sent.getClass().getSimpleName());
				File part = new File(base, "out/a.bin");
				FileUtils.writeByteArrayToFile(part, Arrays.copyOf(data, 60000));
				got = (TransferFile) new Link(sent).tois.readObject();
				// writeToDiskWithRestart takes no directory, so the base must be set first.
				got.setBaseDir(base);
				// The restart point is 60000 - 2 * 8192 = 43616, so 100000 - 43616 = 56384 bytes
				// are written.
				assertEquals(data.length - (60000 - 2 * 8192), got.writeToDiskWithRestart());
				assertArrayEquals(data, Files.readAllBytes(part.toPath()));
			}
			// The target path climbs out of the base directory, so writeToDisk must throw
			// IOException rather than write outside it.
			TransferFile got = (TransferFile) new Link(new TransferFile(src, "../outside.bin")).tois.readObject();
			try {
				got.writeToDisk(new File(dir, "base"));
				fail();
			} catch (IOException expected) {
			}
		} finally {
			FileUtils.deleteDirectory(dir);
		}
	}

	@Test
	public void fileBasedLockNestsPerLockerAndHoldsOffOtherProcesses() throws Exception {
		File file = File.createTempFile("fbl", ".lock");
		try {
			FileBasedLockManager mgr = new FileBasedLockManager();
			Object other = new Object();
			FileBasedLock lock = mgr.lock(file, "first");
			// A second lock by the same locker on the same file, written with "./", returns the
			// same lock, and "nested" is not written into the file.
			assertSame(lock, mgr.lock(new File(file.getParentFile(), "./" + file.getName()), "nested"));
			// A different locker in this process gets null at once instead of waiting.
			assertNull(mgr.tryLock(file, other, "other"));
			// The child JVM runs this class's main with the lock file's path. Its tryLock must
			// return null while this process holds the lock, and its output is the assertion
			// message.
			ChildJvm child = new ChildJvm("sample/bootstrap.xml", Collections.<String>emptyList(), FileTransferTest.class, file.getPath());
			assertTrue(child.finish(), child.output().contains("child lock: null"));
			// read last: closing any other handle on the file drops this process's OS lock
			assertEquals("first", FileUtils.readFileToString(file, "UTF-8"));
			// The first release only undoes the nested lock, so the other locker is still refused.
			mgr.release(lock);
			assertNull(mgr.tryLock(file, other, "other"));
			mgr.release(lock);
			// The last release empties the file and frees it for the other locker.
			assertEquals(0, file.length());
			assertNotNull(mgr.tryLock(file, other, "other"));
			mgr.release(file, other);
		} finally {
			file.delete();
		}
	}

	@Test
	public void fileBasedLockTryLockWaitWaitsForAnotherLockerInThisProcess() throws Exception {
		File file = File.createTempFile("fbl", ".lock");
		try {
			final FileBasedLockManager mgr = new FileBasedLockManager();
			final Object other = new Object();
			// The lock is taken by the locker "other", and the releaser thread frees it after 300
			// ms.
			final FileBasedLock lock = mgr.lock(file, other, "other");
			Thread releaser = new Thread() {
				public void run() {
					try {
						Thread.sleep(300);
						mgr.release(lock, other);
					} catch (Exception ex) {
						throw new RuntimeException(ex);
					}
				}
			};
			releaser.start();
			// tryLockWait waits up to 5000 ms, gets the same lock object once it is released, and
			// writes "waited" into the file.
			assertSame(lock, mgr.tryLockWait(file, 5000, "waited"));
			assertEquals("waited", FileUtils.readFileToString(file, "UTF-8"));
			mgr.release(lock);
			// Joining ensures the releaser has finished before the file is deleted.
			releaser.join();
		} finally {
			file.delete();
		}
	}

	/** The child JVM of fileBasedLockNestsPerLockerAndHoldsOffOtherProcesses. */
	public static void main(String[] args) throws Exception {
		// A fresh manager in the child process tries the same file and prints what tryLock
		// returned.
		System.out.println("child lock: " + new FileBasedLockManager().tryLock(new File(args[0]), "child"));
	}
}
