/*
 * Implements many unrelated callback interfaces in one class. The byte tag chosen at construction
 * decides which role an instance plays, and target holds the object that role works on. Most
 * members cast target to the type their role expects and forward to it, so calling a member that
 * does not fit how the instance was built fails at the cast. Only t, zza_2, onSuccess and zzb
 * branch on tag.
 */
package unnamed

import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.gms.tasks.Task

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLConnection
import java.nio.channels.Channels
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.Dispatchers

import one.mixin.android.ui.conversation.ConversationFragment
import one.mixin.android.ui.conversation.`ConversationFragment$sendGiphy$$inlined$createConversation$1`
import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity

class TaggedDelegate : zm5, o06, kki, ipb, bld, suk, yg7, bk1, hbd, oad, had,
    jji, l1o,
    kwf,
    vsn {
    // Selects which behaviour the shared members carry out
    @JvmField
    val tag: Byte
    @JvmField
    var target: Any? = null
    @Override
    public override fun C(i: Int) {
        // Forwards to target's b1 only when it is present, so calls made while b1 is null are
        // dropped. k follows the same rule for a float.
        val materialProgressBar = ((this.target as aai)).b1
        if (materialProgressBar != null) {
            materialProgressBar.C(i)
        }
    }

    /**
     * Tag 11. Each array must be non-null, there must be exactly params.i arrays, and each must be
     * params.e bytes long. Any violation throws NullPointerException and target stays unset.
     * Example: with params.i = 2 and params.e = 32, two 32-byte arrays pass, while three arrays or
     * one 31-byte array are rejected.
     */
    constructor(params: s42?, bs: Array<ByteArray?>) {
        this.tag = 11

        if (params == null) {
            Logger3.failNull("params == null")
            throw NullPointerException()
        }
        var i1: Int
        i1 = 0
        while (i1 < bs.size) {
            if (bs[i1] == null) {
                Logger3.failNull("publicKey byte array == null")
                throw NullPointerException()
            }
            i1++
        }
        if (bs.size != params.i) {
            Logger2.fail("wrong publicKey size")
            throw NullPointerException()
        }
        i1 = 0
        while (i1 < bs.size) {
            if (bs[i1]!!.size != params.e) {
                Logger2.fail("wrong publicKey format")
                throw NullPointerException()
            }
            i1++
        }
        this.target = tqo.d(bs)
    }

    @Override
    public override fun t(e: Exception?) {
        // Tag 14 only releases the latch. Other tags react only to a zc0 whose e.d.s has e equal
        // to 24: they store the current elapsedRealtime in the AtomicLong held by the lib target.
        // Every other exception is ignored.
        when (this.tag.toInt()) {
            14 -> (this.target as CountDownLatch).countDown()
            else -> if (e is zc0) {
                val s = e.d.s
                if (s != null && s.e == 24) {
                    val counter = (this.target as lib).i
                    (counter as AtomicLong).set(SystemClock.elapsedRealtime())
                }
            }
        }
    }

    @Override
    public override fun onFailure(e: Throwable?) {
        q6p.w("VideoEncoderSession", "VideoEncoder configuration failed.", e)
        val session = this.target as qzb
        session.f()
    }

    @Override
    public override fun k(f: Float) {
        val materialProgressBar = ((this.target as aai)).b1
        if (materialProgressBar != null) {
            materialProgressBar.k(f)
        }
    }

    @Override
    public override fun l(): String? {
        return (this.target as oki).e
    }

    /**
     * With a latch count of 1, the first call opens the latch and later calls have no effect.
     */
    @Override
    public override fun e() {
        (this.target as CountDownLatch).countDown()
    }

    @Override
    public override fun u(menu: lpb?, item: MenuItem?): Boolean = false

    @Override
    public override fun zza_2() {
        // Tag 19 sets up the provider's output side only while provider.k is null: it moves
        // urlRequest.l from 10 to 12 around connect and wraps the output stream in a channel.
        // Later calls reuse that channel. After that, e.a is set to 0 and a TaggedRunnable with
        // tag 23 is scheduled as readFromProvider.
        when (this.tag.toInt()) {
            19 -> {
                val e = this.target as awn
                val provider = e as m0o
                if (provider.k == null) {
                    val urlRequest = provider.m
                    urlRequest.l = 10
                    val connection: URLConnection = provider.i
                    connection.doOutput = true
                    connection.connect()
                    urlRequest.l = 12
                    provider.l = connection.outputStream
                    provider.k = Channels.newChannel(provider.l)
                }
                e.a.set(0)
                e.c(TaggedRunnable(23, e), "readFromProvider")
            }
            else -> {
                val e = this.target as i0o
                val request = e.d
                // compareAndSet lets only a caller that finds request.f at 1 move it to 4 and
                // report onResponseStarted. Concurrent or repeated calls therefore report it at
                // most once per such transition.
                if (request.f.compareAndSet(1, 4)) {
                    e.a.onResponseStarted(request, request.o)
                }
            }
        }
    }

    @Override
    public override fun m(program: jki) {
        val e = this.target as oki
        val length = e.v.size
        for (i in 1 until length) {
            val i1 = e.v[i]
            if (i1 != 1) {
                if (i1 != 2) {
                    if (i1 != 3) {
                        if (i1 != 4) {
                            if (i1 == 5) {
                                program.l(i)
                            }
                        } else {
                            val bs = e.C[i]
                            program.j(i, bs)
                        }
                    } else {
                        val s = e.y[i]
                        program.h(i, s)
                    }
                } else {
                    program.f(i, e.x[i])
                }
            } else {
                program.i(i, e.w[i])
            }
        }
    }

    @Override
    public override fun a(): Boolean = false

    @Override
    public override fun q(menu: lpb?) {
        val e = this.target as Toolbar
        val presenter = e.d.G1
        if (presenter == null || !presenter.m()) {
            for (z in e.T1.b as CopyOnWriteArrayList<z77>) {
                z.a.v()
            }
        }
        val b2 = e.b2
        if (b2 != null) {
            b2.q(menu)
        }
    }

    @Override
    public override fun p(o: Any?): Task<*> {
        val fileGroup = o as ptm?
        Log.i("MddModelManager", "getDownloadedFilesForModel(): started")
        Log.i("MddModelManager", "getDownloadedFilesForModel(): acquired result.")
        val e = this.target as hwm
        if (e.b) {
            val manager = e.d as eum
            manager.q()
        }
        if (fileGroup == null) {
            Log.e("MddModelManager", "getDownloadedFilesForModel(): Resulting file group empty.")
            return ws4.v(null)
        }
        val ordinal = fileGroup.w().ordinal
        if (ordinal != 0) {
            if (ordinal == 1) {
                return ws4.v(fileGroup)
            }
            if (ordinal != 2 && ordinal != 3) {
                throw RuntimeException(null, null)
            }
        }
        Log.e("MddModelManager", "getDownloadedFilesForModel(): Resulting file not correctly downloaded. State: " + fileGroup.w().d.toInt())
        return ws4.v(null)
    }

    @Override
    public override fun r(w: w90?, w1: w90?, w2: w90?): w90 {
        return (this.target as MerkleContext).r(w, w1, w2)
    }

    @Override
    public override fun w(l: Long, w: w90?, w1: w90?, w2: w90?): w90 {
        return (this.target as MerkleContext).w(l, w, w1, w2)
    }

    @Override
    public override fun v(l: Long, w: w90?, w1: w90?, w2: w90?): w90 {
        return (this.target as MerkleContext).v(l, w, w1, w2)
    }

    @Override
    public override fun b(w: w90?, w1: w90?, w2: w90?): Long {
        return (this.target as MerkleContext).b(w, w1, w2)
    }

    @Override
    public override fun onSuccess(o: Any?) {
        when (this.tag.toInt()) {
            10 -> {
                val h = o as h16?
                return
            }
            else -> (this.target as CountDownLatch).countDown()
        }
    }

    @Override
    public override fun accept(o: Any?, o1: Any?) {
        val completion = o1 as oui?
        val binder: bim = (o as lso).l() as gso
        val request = jpo(this.target as ero, completion)
        val parcel: Parcel = binder.M0()
        shn.c(parcel, request)
        binder.O0(parcel, 27)
    }

    @Override
    public override fun zzb(): Any? {
        when (this.tag.toInt()) {
            27 -> {
                val d = (this.target as zdp).d as jwm?
                map.c(d)
                return d
            }
            28 -> return (this.target as iep).v as n4o?
            else -> {
                val result = ((this.target as usn)).zzb() as mkm?
                return qfo()
            }
        }
    }

    @Override
    public override fun s(o: Any?, file: File, options: ffd?): Boolean {
        val stream = o as InputStream
        val e = this.target as sz9
        val bArr = e.d(ByteArray::class.java, 65536) as ByteArray
        var z = false
        var fileOutputStream: OutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            while (true) {
                val read = stream.read(bArr)
                if (read == -1) {
                    break
                }
                fileOutputStream.write(bArr, 0, read)
            }
            fileOutputStream.close()
            z = true
        } catch (e2: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e2)
            }
        } finally {
            // After success the stream is already closed, and closing a FileOutputStream again has
            // no effect. Close failures are ignored here so that the array is still handed back.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (unused3: IOException) {
                }
            }
            e.i(bArr)
        }
        return z
    }

    constructor(b: Byte, o: Any?) {
        this.tag = b
        this.target = o
    }

    /**
     * Tag 16 gets Counter(10), tag 25 gets a ConcurrentHashMap, and every other tag gets a
     * CountDownLatch with count 1.
     */
    constructor(b: Byte) {
        this.tag = b
        if (b.toInt() != 16) {
            if (b.toInt() != 25) {
                this.target = CountDownLatch(1)
                return
            }
            this.target = ConcurrentHashMap<Any, Any>()
            return
        }
        this.target = Counter(10)
    }

    /**
     * Tag 9. With no w, f = 1.0 and f1 = 1500.0, the shared r35.d is reused. With a w, npf(f, f1,
     * w) is built; otherwise zyh(f, f1) is built. Example: (2.0f, 1500.0f, null) builds zyh(2.0f,
     * 1500.0f).
     */
    constructor(f: Float, f1: Float, w: w90?) {
        this.tag = 9
        val values = quk.a
        val x: x90 = if (w == null && f == 1.0f && f1 == 1500.0f) r35.d else if (w != null) npf(f, f1, w) else zyh(f, f1)
        this.target = MerkleContext(x, 4)
    }

    companion object {

        @JvmStatic
        public fun checkStatus(w: ItemModel2) {
            val s = w.getState()
            if (s == "CANCELED") {
                Session.getAccountId() == w.getUserId()
                return
            }
            s == "PENDING"
        }
    }

    constructor(b: Byte, z: Boolean) {
        this.tag = b
    }

    /**
     * Tag 4. No idle core threads are kept and no tasks are queued, so each task goes straight to
     * a waiting thread or a new one. Threads that stay idle for 60 seconds end.
     */
    constructor(threadFactory: sgm) {
        this.tag = 4
        this.target = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        )
    }

    constructor(request: jpo, e: ByteArray) {
        this.tag = 22
        this.target = e
    }

    /**
     * Nothing happens without a callback, and an IllegalStateException from T() ends the call
     * silently. If the fragment still needs a conversation, creation and sending of ai and s are
     * launched on Dispatchers.IO. Otherwise the message goes straight to the chat view model, and
     * a ConversationRunnable is posted to the message list one second later.
     */
    public fun sendGiphy(ai: AppCardData, s: String?) {
        val callback = (this.target as GiphyCallbackHolder).callback
        if (callback != null) {
            val conversationFragment: ConversationFragment = callback.fragment
            try {
                conversationFragment.T()
            } catch (e2: IllegalStateException) {
                return
            }
            if (conversationFragment.needsNewConversation) {
                BuildersKt.`launch$default`(
                    t4p.c(conversationFragment.z()),
                    Dispatchers.IO,
                    null,
                    `ConversationFragment$sendGiphy$$inlined$createConversation$1`(conversationFragment, null, conversationFragment, ai, s),
                    2,
                    null
                )
                return
            }
            conversationFragment.getChatViewModel().sendGiphyMessage(
                conversationFragment.getConversationId(),
                conversationFragment.getSender().getUserId(),
                ai,
                conversationFragment.getMessageCategory(),
                s
            )
            conversationFragment.getBinding().messageList.postDelayed(ConversationRunnable(conversationFragment, 0), 1000L)
        }
    }

    public fun showMediaMenu(w: ItemModel2?, view: View) {
        // Only image and video items get a bottom sheet; any other item shows nothing. The image
        // sheet wires four views and the video sheet three, and each listener receives the sheet
        // it belongs to.
        val transcriptMediaPagerActivity2 = this.target as TranscriptMediaPagerActivity
        if (MessageTypes.isImage(w)) {
            val mz = BottomSheetDialog(transcriptMediaPagerActivity2, false, true, false)
            val view1 = View.inflate(p04(transcriptMediaPagerActivity2, 2132083049), 2131558977, null)
            val binding = ItemUserBinding.bindText(view1)
            mz.setContentView(view1)
            (binding.extraView as TextView).visibility = 8
            (binding.actionView as TextView).setOnClickListener(MediaActionListener(transcriptMediaPagerActivity2, w, mz, 3))
            (binding.rootView as TextView).setOnClickListener(MediaActionListener(w, mz, transcriptMediaPagerActivity2, 0))
            (binding.subtitleView as TextView).setOnClickListener(ImageClickListener(transcriptMediaPagerActivity2, view, mz, 26))
            (binding.titleView as TextView).setOnClickListener(DismissClickListener(mz, 11))
            mz.show()
            return
        } else if (MessageTypes.isVideo(w)) {
            val mz2 = BottomSheetDialog(transcriptMediaPagerActivity2, false, true, false)
            val view2 = View.inflate(p04(transcriptMediaPagerActivity2, 2132083049), 2131558978, null)
            val binding = TradeItemBinding.bind(view2)
            mz2.setContentView(view2)
            (binding.extraView as TextView).visibility = 8
            (binding.firstAction as TextView).setOnClickListener(MediaActionListener(transcriptMediaPagerActivity2, w, mz2, 1))
            (binding.secondAction as TextView).setOnClickListener(MediaActionListener(w, mz2, transcriptMediaPagerActivity2, 2))
            (binding.cancelView as TextView).setOnClickListener(DismissClickListener(mz2, 12))
            mz2.show()
            return
        }
    }

    public fun attachPopup(view: View) {
        val transcriptMediaPagerActivity2 = this.target as TranscriptMediaPagerActivity
        ViewPopups.attach(view, TaggedViewAction(view, transcriptMediaPagerActivity2, 15))
    }

    @Override
    public override fun g(ws: ws3?) {
        (this.target as wo7).g(ws)
    }

    public fun j(i: Int, list: List<*>, s: String?, z: Boolean, z1: Boolean) {
        // Picks one of e.w's loggers from i - 1: 0 picks b1; 1 picks y if z, else C if z1 is
        // false, else x; 3 picks v1; 4 picks Y, Z or X by the same flag rule; any other value,
        // including i = 3, picks b0. bio.h(w) runs before each pick. Example: i = 5, z = false and
        // z1 = true select X.
        val e = (this.target as jgo).e as bio
        val i1 = i - 1
        val logger: obo
        if (i1 != 0) {
            if (i1 != 1) {
                if (i1 != 3) {
                    if (i1 != 4) {
                        val w = e.w
                        bio.h(w)
                        logger = w.b0
                    } else if (z) {
                        val w = e.w
                        bio.h(w)
                        logger = w.Y
                    } else if (!z1) {
                        val w = e.w
                        bio.h(w)
                        logger = w.Z
                    } else {
                        val w = e.w
                        bio.h(w)
                        logger = w.X
                    }
                } else {
                    val w = e.w
                    bio.h(w)
                    logger = w.v1
                }
            } else if (z) {
                val w = e.w
                bio.h(w)
                logger = w.y
            } else if (!z1) {
                val w = e.w
                bio.h(w)
                logger = w.C
            } else {
                val w = e.w
                bio.h(w)
                logger = w.x
            }
        } else {
            val w = e.w
            bio.h(w)
            logger = w.b1
        }
        val size = list.size
        // One item uses b, two use c, and three use d with s first. An empty list or more than
        // three items logs s alone through a.
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    logger.a(s)
                    return
                }
                logger.d(s, list[0], list[1], list[2])
                return
            }
            logger.c(list[0], list[1], s)
            return
        }
        logger.b(list[0], s)
    }
}
