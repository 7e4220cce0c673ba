/*
 * Picks sans-serif typefaces from a numeric weight, finds a dot-joined label sequence in a sorted
 * newline-separated byte list, and encodes protocol names, hex and UTF-8 text into buffer and
 * v9.i_2 values. Both typeface methods end in createTypeface, which returns Typeface.DEFAULT only
 * for an unnamed NORMAL v2.s_2.k request. Apart from the nullable instance field, the companion
 * keeps no state.
 */
package app.text

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import app.form.Ask
import app.form.DayAnswer
import app.form.DecimalAnswer
import app.form.DueDateState
import app.form.IntegerAnswer
import app.form.ManyAnswer
import app.form.OneAnswer
import app.form.Question
import app.form.QuestionKind
import app.form.TextAnswer
import app.ui2.BadResult
import app.ui2.Chosen
import app.ui2.DATE_FORMAT
import app.ui2.GoodResult
import app.ui2.PairingInput
import app.ui2.ParseResult
import app.ui2.TypedInput
import org.slf4j.ILoggerFactory
import java.math.BigDecimal
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.util.regex.Pattern

class ResourceHelper : ILoggerFactory, v2.w_2, v2.x_2, u4.d_2 {
  override fun a(config: u4.c_2): u4.e_2 = 
      v4.h_2(config.a, config.b, config.c, config.d, config.e)
  override fun getLogger(name: String): ra.a_2 = ta.a_2.a
  
  override fun c(style: Int, variation: v2.s_2) = 
      createTypeface(null, variation, style)
  
  override fun d(family: v2.u_2, variation: v2.s_2, style: Int): Typeface {
    // Weights are bucketed by hundreds: 300 gives 3 and sans-serif-light, 550 gives 5 and
    // sans-serif-medium, and a bucket outside 0..10 gives sans-serif.
    val fontStyle = variation.a / 100
    val weightFamilyName = when(fontStyle) {
      in 0..1 -> "sans-serif-thin"
      in 2..3 -> "sans-serif-light"
      4 -> "sans-serif"
      5 -> "sans-serif-medium"
      in 6..7 -> "sans-serif"
      in 8..10 -> "sans-serif-black"
      else -> "sans-serif"
    }
    val result =
        weightFamilyName
            .takeUnless { it.isEmpty() }
            ?.let { createTypeface(it, variation, style) }
            ?.takeIf {
              // A named result equal to the default-style typeface or to the unnamed typeface is
              // dropped, so the call falls back to an explicit sans-serif request.
              it != Typeface.create(Typeface.DEFAULT, g.a_2.k(style, variation)) &&
                  it != createTypeface(null, variation, style)
            }
    return result ?: createTypeface("sans-serif", variation, style)
  }

  /**
   * getPackageInfo throws NameNotFoundException when no package has that name.
   */
  fun getSignatures(manager: PackageManager,packageName: String): Array<out Signature?>? = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

  fun accepts(sequence: CharSequence): Boolean = false

  companion object {
    fun isDalvik(): Boolean = "Dalvik" == System.getProperty("java.vm.name")
    
    var instance: ResourceHelper ?= null

    // Binary search over newline-separated entries for the labels starting at labelIndex, joined by dots.
    fun binarySearch(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
      // Requires entries sorted by unsigned byte value, each ending in a newline including the
      // last, since the forward scan stops only on one.
      var low = 0
      var high = bytes.size
      while (low < high) {
        // Step back to the start of the entry that holds the midpoint.
        var mid = (low + high) / 2
        while (mid > -1 && bytes[mid] != '\n'.code.toByte()) {
          mid--
        }
        val lineStart = mid + 1
        var offset = 1
        while (bytes[lineStart + offset] != '\n'.code.toByte()) {
          offset++
        }
        val lineEnd = lineStart + offset
        val lineLength = lineEnd - lineStart

        var currentLabel = labelIndex
        var expectDot = false
        var labelByte = 0
        var lineByte = 0
        var compare = 0
        while (true) {
          val searchByte: Int
          if (expectDot) {
            searchByte = '.'.code
            expectDot = false
          } else {
            // Comparison is unsigned, so bytes above 0x7F sort after ASCII.
            searchByte = labels[currentLabel][labelByte].toInt() and 0xff
          }
          compare = searchByte - (bytes[lineStart + lineByte].toInt() and 0xff)
          if (compare != 0) {
            break
          }
          lineByte++
          labelByte++
          if (lineByte == lineLength) {
            break
          }
          if (labels[currentLabel].size != labelByte) {
            continue
          }
          if (currentLabel == labels.size - 1) {
            break
          }
          // The next label is preceded by a dot; labelByte is set to -1 so the increment after
          // matching the dot brings it to 0.
          currentLabel++
          labelByte = -1
          expectDot = true
        }
        // A positive compare means the query sorts after this entry, so the search resumes past
        // its newline.
        if (compare >= 0) {
          if (compare > 0) {
            low = lineEnd + 1
            continue
          }
          // With equal bytes so far, the side with bytes left sorts later: labels a and b against
          // entry a leave 0 line bytes and 1 label byte, so the search moves right; equal counts
          // return the whole entry decoded as UTF-8.
          val lineBytesLeft = lineLength - lineByte
          var labelBytesLeft = labels[currentLabel].size - labelByte
          for (index in currentLabel + 1 until labels.size) {
            labelBytesLeft += labels[index].size
          }
          if (labelBytesLeft >= lineBytesLeft) {
            if (labelBytesLeft <= lineBytesLeft) {
              return String(bytes, lineStart, lineLength, StandardCharsets.UTF_8)
            }
            low = lineEnd + 1
            continue
          }
        }
        high = mid
      }
      return null
    }

    fun protocolNames(protocols: List<i9.s_2>): ArrayList<String> {
      // Drops every HTTP_1_0 entry and keeps the a value of the rest in order.
      return protocols.filter { it != i9.s_2.HTTP_1_0 }.map{it.a}.toCollection(ArrayList<String>(protocols.filter{ it != i9.s_2.HTTP_1_0 }.size))
    }
    fun encodeProtocols(protocols: List<i9.s_2>): ByteArray {
      val buffer = v9.f_2()
      for (protocol in protocolNames(protocols)) {
        buffer.G(protocol.length)
        buffer.a0(protocol)
      }
      return buffer.v(buffer.b)
    }
    /**
     * Matches the text after the last slash against NamedEnum tags ignoring case: " x/Foo " looks
     * up Foo, and null input or no match gives null.
     */
    fun findEnumIgnoreCase(query: String?): NamedEnum? = query?.trim()?.substringAfterLast('/')?.let { tag -> NamedEnum.entries.firstOrNull { it.tag.equals(tag, ignoreCase = true) } }
    fun createTypeface(name: String?, variation: v2.s_2, style: Int): Typeface =
        if (style == Typeface.NORMAL && variation == v2.s_2.k && name.isNullOrEmpty())
            Typeface.DEFAULT
        else {
            val instance = g.a_2.k(style, variation)
            if (name.isNullOrEmpty()) Typeface.defaultFromStyle(instance) else Typeface.create(name, instance)
        }
    fun hexToByteString(hex: String): v9.i_2 {
      require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }
      val result = ByteArray(hex.length / 2)
      for (i in result.indices) {
        val d1 = w9.b_2.a(hex[i * 2])
        val d2 = w9.b_2.a(hex[i * 2 + 1])
        // The first character gives the high four bits: values 1 and 15 make (1 shl 4) + 15 = 31.
        result[i] = ((d1 shl 4) + d2).toByte()
      }
      return v9.i_2(result)
    }
    fun toByteString(string: String): v9.i_2 = v9.i_2(string.toByteArray(Charsets.UTF_8)).also { it.d = string }
  
  }
}
