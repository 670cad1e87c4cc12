/*
 * Copies the device log stream into a per-process file under the external cache directory. The
 * logcat process starts as soon as the object is first accessed, before startRecording runs.
 * startRecording reads that process's output on the IO dispatcher and appends it line by line. Any
 * exception triggers a new attempt, up to ten in total.
 */
package log

import com.cn.quatarel.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util.DateUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter

object LogcatRecorder {

    /**
     * "*:V" asks for every tag at verbose level.
     */
    private val logcatCommand = arrayOf("logcat", "*:V")
    private val process = Runtime.getRuntime().exec(logcatCommand)
    /**
     * The date and process id in the name give each process run its own file.
     */
    private val logFile = File(App.instance.externalCacheDir, "log/log_${DateUtils.formatDate(System.currentTimeMillis())}-${android.os.Process.myPid()}.log")
    /**
     * Shared by all calls and never reset, so the ten retries cover the object's whole lifetime.
     */
    private var retryCount = 0

    fun startRecording() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                if (!logFile.exists()) {
                    if (logFile.parentFile?.exists() == false) {
                        logFile.parentFile?.mkdirs()
                    }
                    logFile.createNewFile()
                }

                val br = BufferedReader(InputStreamReader(process.inputStream, Charsets.UTF_8).buffered(), 1024)
                // Append mode keeps earlier lines when a retry reopens the same file.
                val fos = FileOutputStream(logFile, true)
                val bw = OutputStreamWriter(fos, Charsets.UTF_8).buffered()

                bw.use {
                    while (true) {
                        // readLine returns null once the logcat output closes, which ends the loop
                        // and the use block.
                        val line = br.readLine() ?: break
                        bw.append(line);bw.newLine()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Restart recording after a failure, at most 10 times
                if (retryCount < 10) {
                    retryCount++
                    startRecording()
                }
            }
        }
    }


}
