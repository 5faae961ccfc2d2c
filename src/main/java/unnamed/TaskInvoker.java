/*
 * Runs one of sixteen zero-argument tasks chosen by kind. Each casts the stored target to the type
 * its case expects and returns a result, or UnitValue.instance for side-effect-only cases. The
 * whole switch sits in one try block, so checked exceptions thrown inside, such as IOException or
 * URISyntaxException, leave through sneakyThrow unwrapped. The largest branch, kind 8, turns class
 * path roots into pairs: plain directories are paired with the file store, and jar files are
 * paired with ROOT after parsing the zip end record, the optional Zip64 records and the central
 * directory.
 */
package unnamed;

import android.graphics.Color;

import androidx.work.Worker;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.utils.PreferenceUtils;

import com.iconlib.edit.studio.MainActivity;
import com.iconlib.edit.studio.fragment.ColorEditBottomSheetFragment;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlinx.coroutines.flow.FlowKt;

public final class TaskInvoker implements Producer {
   /**
    * Values 0 through 14 select a specific case; any other value falls to the default branch,
    * which treats target as a Worker.
    */
   public final int kind;
   /**
    * Each kind casts target to a different type, so a mismatched kind and target fail with
    * ClassCastException when invoke runs, not at construction.
    */
   public final Object target;

   public TaskInvoker(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      try {
         switch (this.kind) {
            case 0: {
               ColorEditBottomSheetFragment fragment = (ColorEditBottomSheetFragment) this.target;
               // Takes element 1 of the view model's hex code list and parses it as a color. A
               // malformed string makes Color.parseColor throw IllegalArgumentException before the
               // theme refresh.
               fragment.getBinding().colorPreview.setBackgroundColor(Color.parseColor((String) fragment.getViewModel().getHexCode().get(1)));
               int viewsMax = MainActivity.VIEWS_MAX;
               ThemeUtils.refreshTheme(fragment.requireContext());
               return UnitValue.instance;
            }
            case 1: {
               ListHolder holder = (ListHolder) this.target;
               List<Producer> list = (List<Producer>) holder.producers;
               List<Object> result = new ArrayList<>();
               int i = 0;

               // Each producer is invoked in list order, and its returned list is appended to
               // result, so the output keeps that order.
               for (int size = list.size(); i < size; i++) {
                  List items = (List) list.get(i).invoke();
                  CollectionUtils.addAll(items, result);
               }

               // The producers are replaced once they have run, so a later call on the same holder
               // iterates EmptyItemList.INSTANCE instead of running them again.
               holder.producers = EmptyItemList.INSTANCE;
               return result;
            }
            case 2:
               return ListUtils.listOf((ValuePair) this.target);
            case 3:
               // ":memory:" is SQLite's name for a private in-memory database, so nothing is
               // written to a file.
               return ((SqliteDriver) this.target).open(":memory:");
            case 4: {
               Database database = ((DatabaseRef) this.target).database;
               // Gives true whenever the database is not in compatibility mode; otherwise the
               // result is whether it is open.
               return !database.inCompatibilityMode$room_runtime_release() || database.isOpenInternal();
            }
            case 5:
               ((CountDownLatch) this.target).countDown();
               return UnitValue.instance;
            case 6: {
               MainActivity activity = (MainActivity) this.target;
               int viewsMax = MainActivity.VIEWS_MAX;
               return FlowKt.asStateFlow(activity.getMutableState());
            }
            case 7:
               // A non-null items field yields an empty ArrayList passed to
               // MessageUtil.fromNullable; a null items field passes null instead.
               return MessageUtil.fromNullable(((IndexedCollection) this.target).items != null ? new ArrayList<>(0) : null);
            case 8: {
               ClasspathFileSystem filter = (ClasspathFileSystem) this.target;
               ClassLoader loader = filter.classLoader;
               FileStore fs = filter.fileSystem;
               // Class path roots that are plain directories
               Enumeration<URL> elements = loader.getResources("");
               // This getClass call, and the similar ones below, only force a NullPointerException
               // when the value is null.
               elements.getClass();
               Iterable<URL> dirs = Collections.list(elements);
               dirs.getClass();
               List paths = new ArrayList();

               for (URL dirUrl : dirs) {
                  dirUrl.getClass();
                  ValuePair filePathToPairOrNull;
                  // Only URLs whose protocol equals "file" become directory entries. Other
                  // protocols give null, and those roots are skipped below.
                  if (!MessageUtil.areEqual(dirUrl.getProtocol(), "file")) {
                     filePathToPairOrNull = null;
                  } else {
                     String separator = FilePath.SEPARATOR;
                     // toURI can throw URISyntaxException; it reaches the caller unchanged through
                     // sneakyThrow.
                     String dirPath = new File(dirUrl.toURI()).toString();
                     dirPath.getClass();
                     FilePath path = ImageLoader.toPath(dirPath);
                     filePathToPairOrNull = new ValuePair(fs, path);
                  }

                  if (filePathToPairOrNull != null) {
                     paths.add(filePathToPairOrNull);
                  }
               }

               // Class path roots that are jar files carrying a manifest
               elements = loader.getResources("META-INF/MANIFEST.MF");
               elements.getClass();
               dirs = Collections.list(elements);
               dirs.getClass();
               List manifests = new ArrayList();

               for (URL dirUrl : dirs) {
                  dirUrl.getClass();
                  String urlText = dirUrl.toString();
                  urlText.getClass();
                  ValuePair filePathToPairOrNull = null;
                  // Only manifests inside local jar files qualify, for example
                  // "jar:file:/libs/a.jar!/META-INF/MANIFEST.MF".
                  if (StringChecks.startsWith(urlText, "jar:file:", false)) {
                     int prefixEndIndex = StringSearch.lastIndexOf(6, urlText, "!");
                     if (prefixEndIndex != -1) {
                        String separator = FilePath.SEPARATOR;
                        // Taking the substring from index 4 drops "jar:", and stopping at the last
                        // "!" drops the entry path, so the example becomes "file:/libs/a.jar".
                        // That URI is then turned into a File path.
                        String jarPath = (new File(URI.create(urlText.substring(4, prefixEndIndex)))).toString();
                        jarPath.getClass();
                        OpenFile opened = fs.openReadOnly(ImageLoader.toPath(jarPath));
                        ZipArchive archive;

                        try {
                           long fileSize = opened.size();
                           // 22 bytes is the smallest end record: a 4-byte signature, four 16-bit
                           // counts, two 32-bit fields and a 16-bit comment length. A shorter file
                           // is rejected at once.
                           long footerStart = fileSize - 22L;
                           if (footerStart < 0L) {
                              throw new IOException("not a zip: size=" + opened.size());
                           }

                           // The comment after the end record is at most 65535 bytes, so the
                           // record starts no earlier than size minus 22 minus 65535, which is
                           // size minus 65558, clamped at 0. For a 1000-byte file the scan covers
                           // offsets 978 down to 0.
                           long footerLimit = Math.max(fileSize - 65558L, 0L);
                           ByteReader signatureReader;
                           int diskNumber;
                           int startDisk;
                           long recordsOnDisk;
                           long totalRecords;

                           // Scan backwards for the end of central directory record
                           while (true) {
                              DataSource signatureSource = opened.sourceAt(footerStart);
                              signatureReader = new ByteReader(signatureSource);

                              try {
                                 // Compares the little-endian int at the current offset with the
                                 // end record signature. On a match, the four counts that follow
                                 // are read, and the loop stops with the reader still open.
                                 if (signatureReader.readIntLe() == 101010256) {
                                    // Masking with 0xffff reads each 16-bit field as unsigned, so
                                    // 0xFFFF becomes 65535 rather than -1.
                                    diskNumber = signatureReader.readShortLe() & 0xffff;
                                    startDisk = signatureReader.readShortLe() & 0xffff;
                                    recordsOnDisk = signatureReader.readShortLe() & 0xffff;
                                    totalRecords = signatureReader.readShortLe() & 0xffff;
                                    break;
                                 }
                              } catch (Throwable readFailure) {
                                 // The reader is closed before rethrowing, so a failed read does
                                 // not leave this offset's source open.
                                 signatureReader.close();
                                 throw readFailure;
                              }

                              signatureReader.close();
                              // Moves back one byte per attempt. Each offset gets a fresh reader,
                              // and each non-matching reader is closed first.
                              footerStart += -1L;
                              if (footerStart < footerLimit) {
                                 throw new IOException("not a zip: end of central directory signature not found");
                              }
                           }

                           ZipDirectoryRecord footer;
                           int commentLength;

                           try {
                              // Only single-disk archives are accepted: the record counts must
                              // agree, and both disk numbers must be 0.
                              if (recordsOnDisk != totalRecords || diskNumber != 0 || startDisk != 0) {
                                 throw new IOException("unsupported zip: spanned");
                              }

                              // The four skipped bytes are the directory size, so the unsigned
                              // 32-bit value read next, masked to avoid sign extension, is the
                              // central directory's offset.
                              signatureReader.skip(4L);
                              long cdSizeBytes = signatureReader.readIntLe() & 4294967295L;
                              commentLength = signatureReader.readShortLe() & 0xffff;
                              footer = new ZipDirectoryRecord(recordsOnDisk, cdSizeBytes, commentLength);
                              // The archive comment is read only to move past it; its text is
                              // discarded.
                              signatureReader.readString(commentLength);
                           } catch (Throwable readFailure) {
                              signatureReader.close();
                              throw readFailure;
                           }

                           signatureReader.close();
                           // The Zip64 locator is the 20-byte record just before the end record.
                           // It is looked for only when that offset is greater than 0.
                           long locatorPos = footerStart - 20L;
                           if (locatorPos > 0L) {
                              DataSource locatorSource = opened.sourceAt(locatorPos);
                              ByteReader locatorReader = new ByteReader(locatorSource);

                              try {
                                 // Zip64 end of central directory locator
                                 if (locatorReader.readIntLe() == 117853008) {
                                    int z64Disk = locatorReader.readIntLe();
                                    long z64FooterPos = locatorReader.readLongLe();
                                    // The total disk count must be 1 and the Zip64 end record must
                                    // sit on disk 0; otherwise the archive is rejected as spanned.
                                    if (locatorReader.readIntLe() != 1 || z64Disk != 0) {
                                       throw new IOException("unsupported zip: spanned");
                                    }

                                    DataSource z64Source = opened.sourceAt(z64FooterPos);
                                    ByteReader z64Reader = new ByteReader(z64Source);
                                    ZipDirectoryRecord z64Footer;

                                    try {
                                       int magic = z64Reader.readIntLe();
                                       // A wrong signature at the offset the locator gave fails
                                       // with both the expected and the actual value in hex.
                                       if (magic != 101075792) {
                                          throw new IOException("bad zip: expected " + ZipSupport.toHex(101075792) + " but was " + ZipSupport.toHex(magic));
                                       }

                                       // Skips the 8-byte record size and the two 2-byte version
                                       // fields to reach the disk numbers.
                                       z64Reader.skip(12L);
                                       int z64DiskNumber = z64Reader.readIntLe();
                                       int z64StartDisk = z64Reader.readIntLe();
                                       long recordCount = z64Reader.readLongLe();
                                       if (recordCount != z64Reader.readLongLe() || z64DiskNumber != 0 || z64StartDisk != 0) {
                                          throw new IOException("unsupported zip: spanned");
                                       }

                                       // Skips the 8-byte directory size and keeps the 64-bit
                                       // directory offset. The comment length is taken from the
                                       // classic record.
                                       z64Reader.skip(8L);
                                       long cdOffset = z64Reader.readLongLe();
                                       z64Footer = new ZipDirectoryRecord(recordCount, cdOffset, commentLength);
                                    } catch (Throwable readFailure) {
                                       try {
                                          z64Reader.close();
                                       } catch (Throwable closeFailure) {
                                          // A failure while closing is attached as suppressed, so
                                          // the original read error is the one that propagates.
                                          ZipSupport.addSuppressed(readFailure, closeFailure);
                                       }

                                       throw readFailure;
                                    }

                                    z64Reader.close();
                                    // When a locator is present, the Zip64 counts and offset
                                    // replace the 16-bit and 32-bit values from the classic
                                    // record.
                                    footer = z64Footer;
                                 }
                              } catch (Throwable locatorFailure) {
                                 try {
                                    locatorReader.close();
                                 } catch (Throwable closeFailure) {
                                    ZipSupport.addSuppressed(locatorFailure, closeFailure);
                                 }

                                 throw locatorFailure;
                              }

                              locatorReader.close();
                           }

                           ZipDirectoryRecord cdFooter = footer;
                           List entries = new ArrayList();
                           DataSource cdSource = opened.sourceAt(cdFooter.directoryOffset);
                           ByteReader cdReader = new ByteReader(cdSource);

                           try {
                              long entryCount = cdFooter.entryCount;

                              for (long index = 0L; index < entryCount; index += 1L) {
                                 ZipEntryRecord entry = ZipSupport.readEntry(cdReader);
                                 // Every local header must lie before the central directory; an
                                 // entry pointing at or past it rejects the whole archive.
                                 if (entry.offset >= cdFooter.directoryOffset) {
                                    throw new IOException("bad zip: local file header offset >= central directory offset");
                                 }

                                 FilePath root = ClasspathFileSystem.ROOT;
                                 // Keeps only entries whose path SizeTracker.shouldKeep accepts;
                                 // the rest are read and dropped.
                                 if (SizeTracker.shouldKeep(entry.path)) {
                                    entries.add(entry);
                                 }
                              }
                           } catch (Throwable readFailure) {
                              try {
                                 cdReader.close();
                              } catch (Throwable closeFailure) {
                                 ZipSupport.addSuppressed(readFailure, closeFailure);
                              }

                              throw readFailure;
                           }

                           cdReader.close();
                           ZipSupport.buildIndex(entries);
                           archive = new ZipArchive();
                        } catch (Throwable failure) {
                           // On any failure the opened file is closed, with close errors
                           // suppressed into the failure, and the original error is rethrown.
                           if (opened != null) {
                              try {
                                 opened.close();
                              } catch (Throwable closeFailure) {
                                 ZipSupport.addSuppressed(failure, closeFailure);
                              }
                           }

                           throw failure;
                        }

                        try {
                           // After a successful parse, errors from closing the file are ignored.
                           opened.close();
                        } catch (Throwable ignored) {
                        }

                        FilePath root = ClasspathFileSystem.ROOT;
                        filePathToPairOrNull = new ValuePair(archive, root);
                     }
                  }

                  if (filePathToPairOrNull != null) {
                     manifests.add(filePathToPairOrNull);
                  }
               }

               // Directory roots come first in the returned list, followed by the jar archives in
               // manifest order.
               return ListOps.plus(paths, manifests);
            }
            case 9:
               // Kind 9 returns the target itself, unchanged.
               return this.target;
            case 10: {
               PolymorphicDescriptor probe = (PolymorphicDescriptor) this.target;
               return ThemeUtils.describe(probe, probe.elements);
            }
            case 11:
               // Resolves the first element only. An empty list throws IndexOutOfBoundsException.
               return ((Resolvable) ((List) this.target).get(0)).resolve();
            case 12:
               return ((Resolvable) ((ArrayList) this.target).get(0)).resolve();
            case 13: {
               WorkContinuationImpl workContinuation = (WorkContinuationImpl) this.target;
               return WorkContinuationImpl.a(workContinuation);
            }
            case 14: {
               PreferenceUtils prefs = (PreferenceUtils) this.target;
               // The long value is boxed and returned as the result.
               return prefs.getLastCancelAllTimeMillis();
            }
            default: {
               Worker worker = (Worker) this.target;
               // Runs the worker synchronously on the calling thread and returns the result of
               // doWork.
               return worker.doWork();
            }
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows checked exceptions such as IOException without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
