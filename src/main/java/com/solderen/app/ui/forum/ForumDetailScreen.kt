/*
 * Shows one forum post with its replies and a reply composer, all driven by ForumDetailViewModel's
 * uiState. ForumDetailScreen loads the post for postId and shows a spinner, an error or fallback
 * text, or PostBody. Likes, reply deletes, post deletes and reply submits go back to the view
 * model. Screen-local state (delete dialog, overflow menu, draft text) lives in remembered
 * holders, while the view model's postDeleted, error and message flags drive navigation and
 * snackbars through LaunchedEffects. PostBody lists replies as ReplyCards, AuthorAvatar draws
 * initial circles, and ReplyComposer appears in the bottom bar only once a post is loaded.
 */
package com.solderen.app.ui.forum

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.solderen.app.data.model.ForumPost
import com.solderen.app.data.model.ForumReply
import com.solderen.app.ui.components.BrandSecondaryScaffold
import com.solderen.app.ui.theme.Mauve600
import com.solderen.app.ui.theme.softBrandSurface

/** Detail diskusi: post lengkap + balasan + composer. */
@Composable
fun ForumDetailScreen(
    postId: Int,
    onNavigateBack: () -> Unit,
    viewModel: ForumDetailViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state triggers recomposition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // Both the dialog flag and the menu flag are kept as MutableState objects so the holders
    // themselves can be passed to postMenuContent. The delegated vars below read and write the
    // same holders.
    val showDeleteConfirmState = remember { mutableStateOf(false) }
    var showDeleteConfirm by showDeleteConfirmState
    val menuOpenState = remember { mutableStateOf(false) }
    var menuOpen by menuOpenState
    // The draft uses remember, not rememberSaveable, so it survives recomposition but not a
    // configuration change.
    var replyText by remember { mutableStateOf("") }

    // Keyed on postId, so a different id triggers a reload, while recompositions with the same id
    // do not.
    LaunchedEffect(postId) { viewModel.load(postId) }
    // Runs whenever the flag changes but only navigates when it turns true. A false value does
    // nothing.
    LaunchedEffect(uiState.postDeleted) {
        if (uiState.postDeleted) onNavigateBack()
    }
    // Restarts when either error or message changes. showSnackbar suspends until the snackbar is
    // dismissed or times out, so clearMessages runs only after it leaves. The draft is cleared
    // only on message, so a failed reply keeps its text.
    LaunchedEffect(uiState.error, uiState.message) {
        uiState.error?.let {
            snackbarHostState.showSnackbar(it); viewModel.clearMessages()
        }
        uiState.message?.let {
            snackbarHostState.showSnackbar(it); replyText = ""; viewModel.clearMessages()
        }
    }

    // Confirming hides the dialog before calling deletePost. Leaving the screen then depends on
    // the postDeleted effect, not on this click.
    if (showDeleteConfirm) {
        AlertDialog(
            onDismissRequest = { showDeleteConfirm = false },
            confirmButton = {
                TextButton(onClick = { showDeleteConfirm = false; viewModel.deletePost() }) { Text("Hapus") }
            },
            dismissButton = { TextButton(onClick = { showDeleteConfirm = false }) { Text("Batal") } },
            title = { Text("Hapus diskusi?") },
            text = { Text("Diskusi beserta semua balasannya akan dihapus permanen.") }
        )
    }

    // The overflow action renders only when a post is loaded and its isMine is true.
    BrandSecondaryScaffold(
        title = "Diskusi",
        onNavigateBack = onNavigateBack,
        actions = {
            uiState.post?.let { post ->
                if (post.isMine) {
                    // The Box gives DropdownMenu an anchor, so the menu opens next to the icon
                    // button.
                    Box {
                        IconButton(onClick = { menuOpen = true }) { Icon(Icons.Default.MoreVert, "Opsi") }
                        DropdownMenu(
                            expanded = menuOpen,
                            onDismissRequest = { menuOpen = false },
                            content = postMenuContent(menuOpenState, showDeleteConfirmState)
                        )
                    }
                }
            }
        },
        bottomBar = {
            if (uiState.post != null) {
                // submitReply receives the current draft. isReplying feeds isSubmitting, which
                // disables the send button while a reply is in flight.
                ReplyComposer(
                    value = replyText,
                    onValueChange = { replyText = it },
                    isSubmitting = uiState.isReplying,
                    onSubmit = { viewModel.submitReply(replyText) }
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        val post = uiState.post
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Branch order matters. isLoading wins even if a post is already set, and a null post
            // then shows the error text, or the fallback when error is null.
            when {
                uiState.isLoading -> CircularProgressIndicator(
                    modifier = Modifier.align(
                        Alignment.Center
                    ),
                    color = Mauve600
                )

                post == null -> Text(
                    text = uiState.error ?: "Post tidak ditemukan.",
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )

                else -> PostBody(
                    post = post,
                    onToggleLike = viewModel::toggleLike,
                    onDeleteReply = viewModel::deleteReply
                )
            }
        }
    }
}

/**
 * Renders the post header, body, optional image, like and reply counts, then the reply list.
 * Callbacks are hoisted, so this composable holds no state except scroll.
 */
@Composable
private fun PostBody(
    post: ForumPost,
    onToggleLike: () -> Unit,
    onDeleteReply: (Int) -> Unit
) {
    // A single verticalScroll Column (not a lazy list) composes every reply at once, and the
    // header scrolls together with the replies.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The initial is the first character of the name, uppercased. A null author or
                // name yields "", which AuthorAvatar turns into "?".
                AuthorAvatar(post.author?.name?.take(1)?.uppercase().orEmpty(), Mauve600)
                Spacer(Modifier.width(10.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        post.author?.name ?: "Anonim",
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 14.sp
                    )
                    // Capitalises only the first letter, so "member" becomes "Member". An empty
                    // role stays empty, and a null author or role shows "—".
                    val roleLabel = post.author?.role?.let { r ->
                        if (r.isNotEmpty()) r.substring(0, 1).uppercase() + r.substring(1) else r
                    } ?: "—"
                    Text(
                        roleLabel,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 11.sp
                    )
                }
                Surface(
                    shape = RoundedCornerShape(50),
                    color = Mauve600.copy(alpha = 0.12f)
                ) {
                    // Falls back to the raw category when categoryLabel is blank.
                    Text(
                        post.categoryLabel.ifBlank { post.category },
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 3.dp),
                        color = Mauve600,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            Spacer(Modifier.height(12.dp))
            Text(post.title, fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
            Spacer(Modifier.height(8.dp))
            Text(post.body, fontSize = 14.sp, lineHeight = 20.sp)

            // Drawn only when imageUrl is non-null. FillWidth scales to the full width and lets
            // the height follow the image's aspect ratio.
            post.imageUrl?.let { url ->
                Spacer(Modifier.height(12.dp))
                AsyncImage(
                    model = url, contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp)),
                    contentScale = ContentScale.FillWidth
                )
            }

            Spacer(Modifier.height(14.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon and tint follow likedByMe. The click only calls onToggleLike, and the
                // count below changes only when a new post arrives in state.
                IconButton(onClick = onToggleLike) {
                    Icon(
                        if (post.likedByMe) Icons.Default.Favorite else Icons.Outlined.FavoriteBorder,
                        contentDescription = "Suka",
                        tint = if (post.likedByMe) Mauve600 else MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                Text(
                    "${post.likesCount} suka",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
                Spacer(Modifier.width(16.dp))
                // This count comes from the post's repliesCount field, while the heading below
                // uses the size of the loaded replies list.
                Text(
                    "💬 ${post.repliesCount} balasan",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
            }
        }

        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        Text(
            "Balasan (${post.replies.size})",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            fontWeight = FontWeight.SemiBold
        )
        // An empty replies list shows a placeholder instead of cards.
        if (post.replies.isEmpty()) {
            Text(
                "Belum ada balasan. Jadilah yang pertama 💜",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        } else {
            // Each card's onDelete captures its own reply.id, so the card never needs to know the
            // id itself.
            post.replies.forEach { reply ->
                ReplyCard(reply = reply, onDelete = { onDeleteReply(reply.id) })
            }
        }
        Spacer(Modifier.height(80.dp)) // ruang untuk bottom bar komposer
    }
}

/**
 * Shows one reply. Its overflow menu, offered only when isMine is true, keeps its own open flag
 * per card, and that holder goes to replyMenuContent together with onDelete.
 */
@Composable
private fun ReplyCard(reply: ForumReply, onDelete: () -> Unit) {
    val menuOpenState = remember { mutableStateOf(false) }
    var menuOpen by menuOpenState
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 4.dp),
        shape = RoundedCornerShape(12.dp),
        color = softBrandSurface()
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.Top) {
            // Same initial rule as the post header, at a smaller 32dp size.
            AuthorAvatar(reply.author?.name?.take(1)?.uppercase().orEmpty(), Mauve600, size = 32.dp)
            Spacer(Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                // The name takes weight 1f so the menu button stays pinned to the right edge.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        reply.author?.name ?: "Anonim",
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 13.sp
                    )
                    if (reply.isMine) {
                        Box {
                            IconButton(onClick = { menuOpen = true }, modifier = Modifier.size(24.dp)) {
                                Icon(Icons.Default.MoreVert, "Opsi", modifier = Modifier.size(16.dp))
                            }
                            DropdownMenu(
                                expanded = menuOpen,
                                onDismissRequest = { menuOpen = false },
                                content = replyMenuContent(onDelete, menuOpenState)
                            )
                        }
                    }
                }
                Text(reply.body, fontSize = 13.sp, lineHeight = 18.sp)
            }
        }
    }
}

/**
 * The font size scales with the circle at 0.4 × size: 36dp gives 14.4sp, and 32dp gives 12.8sp.
 * Blank initials show "?".
 */
@Composable
private fun AuthorAvatar(initials: String, accent: Color, size: androidx.compose.ui.unit.Dp = 36.dp) {
    Surface(modifier = Modifier.size(size), shape = CircleShape, color = accent.copy(alpha = 0.2f)) {
        Box(contentAlignment = Alignment.Center) {
            Text(
                initials.ifBlank { "?" },
                color = accent,
                fontSize = (size.value * 0.4f).sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * A stateless composer. The text and submitting flag come from the caller, and clicks are only
 * reported back.
 */
@Composable
private fun ReplyComposer(
    value: String,
    onValueChange: (String) -> Unit,
    isSubmitting: Boolean,
    onSubmit: () -> Unit
) {
    // union takes the larger bottom inset of the navigation bar and the keyboard. The composer
    // therefore sits above the keyboard when it is open, and above the navigation bar otherwise.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(
                WindowInsets.navigationBars.union(WindowInsets.ime)
                    .only(WindowInsetsSides.Bottom)
            ),
        tonalElevation = 3.dp
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field takes the remaining width beside the fixed button and grows up to 3 lines
            // before scrolling.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                placeholder = { Text("Tulis balasan...") },
                maxLines = 3,
                shape = RoundedCornerShape(20.dp)
            )
            Spacer(Modifier.width(8.dp))
            // Send is enabled only when not submitting and the text is not blank. For example, "
            // " keeps it disabled. sendButtonContent receives isSubmitting.
            FilledIconButton(
                onClick = onSubmit,
                enabled = !isSubmitting && value.isNotBlank(),
                colors = IconButtonDefaults.filledIconButtonColors(containerColor = Mauve600),
                content = sendButtonContent(isSubmitting)
            )
        }
    }
}
