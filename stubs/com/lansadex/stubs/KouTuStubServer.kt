// Stand-in for the matting API server: POST matting?mattingType=6 with part "file" and header APIKEY; makes the pixels close to the border colour transparent and answers image/png, or a JSON error.
package com.lansadex.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import kotlin.math.abs

/**
 * Serves a loopback matting endpoint: start returns the base URL of a free port. Requests are
 * checked for method and query, then APIKEY, then a decodable file part, with a JSON error at the
 * first failure; else pixels whose summed RGB distance from the border's average is below 60 turn
 * transparent in a PNG.
 */
class KouTuStubServer {

    /** null accepts any non-empty APIKEY; otherwise only this key. */
    @Volatile
    var acceptedKey: String? = null

    /** The HTTP status of every answer; a server error is any other than 200. */
    @Volatile
    var status = 200

    fun start(): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/api/v1/matting") { handle(it) }
        s.start()
        return "http://127.0.0.1:${s.address.port}/api/v1/"
    }

    private fun handle(ex: HttpExchange) {
        val key = ex.requestHeaders.getFirst("APIKEY").orEmpty()
        val image = filePart(ex)?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() }
        when {
            ex.requestMethod != "POST" || ex.requestURI.query != "mattingType=6" ->
                answer(ex, "application/json", jsonError(400, "unsupported request"))
            key.isEmpty() || (acceptedKey != null && key != acceptedKey) ->
                answer(ex, "application/json", jsonError(401, "invalid APIKEY"))
            image == null -> answer(ex, "application/json", jsonError(402, "file is not an image"))
            else -> {
                val out = ByteArrayOutputStream()
                ImageIO.write(cutOut(image), "png", out)
                answer(ex, "image/png", out.toByteArray())
            }
        }
    }

    private fun jsonError(code: Int, msg: String) = """{"code":$code,"message":"$msg"}""".toByteArray()

    private fun answer(ex: HttpExchange, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private fun filePart(ex: HttpExchange): ByteArray? {
        val boundary = ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")
            ?.trim('"')?.takeIf { it.isNotEmpty() } ?: return null
        val body = String(ex.requestBody.readBytes(), Charsets.ISO_8859_1)
        val part = body.split("--$boundary").firstOrNull { p ->
            p.substringBefore("\r\n\r\n").contains("name=\"file\"")
        } ?: return null
        return part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }

    private fun cutOut(src: BufferedImage): BufferedImage {
        val w = src.width
        val h = src.height
        val border = (0 until w).flatMap { listOf(src.getRGB(it, 0), src.getRGB(it, h - 1)) } +
            (0 until h).flatMap { listOf(src.getRGB(0, it), src.getRGB(w - 1, it)) }
        val avg = IntArray(3) { c -> border.sumOf { (it shr (16 - 8 * c)) and 0xFF } / border.size }
        val out = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        for (y in 0 until h) for (x in 0 until w) {
            val rgb = src.getRGB(x, y)
            val diff = (0..2).sumOf { c -> abs(((rgb shr (16 - 8 * c)) and 0xFF) - avg[c]) }
            out.setRGB(x, y, if (diff < TOLERANCE) 0 else rgb)
        }
        return out
    }

    private companion object {
        const val TOLERANCE = 60
    }
}
