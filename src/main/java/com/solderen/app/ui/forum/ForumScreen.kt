/*
 * Shows the community forum as one lazy list. The first item is either a button or an inline
 * new-post form. Below it comes a spinner, an error with retry, an empty message, or one card per
 * post, depending on ForumViewModel's state. Posts are reloaded each time the screen enters
 * composition. The form's fields are local state handed to createPost on submit; likes go to
 * toggleLike, and tapping a card calls onOpenPost with the post id.
 */
package com.solderen.app.ui.forum

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solderen.app.data.model.ForumPost
import com.solderen.app.ui.main.PasienScaffold
import com.solderen.app.ui.theme.Mauve600

/**
 * Category keys sent to createPost, each paired with its chip label. The form starts on "umum",
 * which must stay a key here for any chip to show as selected.
 */
private val CATEGORIES = listOf("dukungan" to "Dukungan", "tips" to "Tips", "umum" to "Umum")

/** Forum komunitas: daftar diskusi, suka, dan formulir diskusi baru. */
@Composable
fun ForumScreen(
    onTabNavigate: (String) -> Unit,
    onOpenPost: (Int) -> Unit,
    viewModel: ForumViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Form state uses plain remember, so an open form and its text are lost when the activity is
    // recreated.
    var showForm by remember { mutableStateOf(false) }
    var title by remember { mutableStateOf("") }
    var category by remember { mutableStateOf("umum") }
    var body by remember { mutableStateOf("") }

    // Muat ulang saat kembali dari detail (suka, balasan, atau hapus di sana).
    LaunchedEffect(Unit) { viewModel.loadPosts() }

    PasienScaffold("forum", onTabNavigate, { Text("Forum Komunitas") }) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // This item always comes first, so the form or its button stays above the posts in
            // every state.
            item {
                if (!showForm) {
                    OutlinedButton(onClick = { showForm = true }, modifier = Modifier.fillMaxWidth()) {
                        Text("Tulis Diskusi Baru")
                    }
                } else Card(shape = RoundedCornerShape(14.dp)) {
                    Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        OutlinedTextField(title, { title = it }, Modifier.fillMaxWidth(),
                            label = { Text("Judul") }, singleLine = true)
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            CATEGORIES.forEach { (key, label) ->
                                FilterChip(category == key, { category = key }, { Text(label) })
                            }
                        }
                        OutlinedTextField(body, { body = it }, Modifier.fillMaxWidth(),
                            label = { Text("Isi diskusi") }, minLines = 3)
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                            TextButton(onClick = { showForm = false }) { Text("Batal") }
                            // Title and body are trimmed before sending, and the form clears and
                            // closes at once, before createPost's result is known. The category is
                            // kept for the next post. The enabled check uses isNotBlank, so the
                            // trimmed values are never empty.
                            Button(
                                onClick = {
                                    viewModel.createPost(title.trim(), category, body.trim())
                                    title = ""; body = ""; showForm = false
                                },
                                enabled = title.isNotBlank() && body.isNotBlank(),
                                colors = ButtonDefaults.buttonColors(containerColor = Mauve600)
                            ) { Text("Kirim") }
                        }
                    }
                }
            }
            // Binding to a local val lets the Error and Success branches smart-cast. Each branch
            // adds its items after the form item.
            when (val state = uiState) {
                ForumUiState.Loading -> item {
                    Box(Modifier.fillMaxWidth().padding(32.dp), Alignment.Center) {
                        CircularProgressIndicator(color = Mauve600)
                    }
                }
                is ForumUiState.Error -> item {
                    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(state.message, color = MaterialTheme.colorScheme.error)
                        TextButton(onClick = viewModel::loadPosts) { Text("Coba lagi") }
                    }
                }
                is ForumUiState.Success -> if (state.posts.isEmpty()) item {
                    Text("Belum ada diskusi. Mulai yang pertama 💜", Modifier.fillMaxWidth().padding(24.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant)
                } else items(state.posts, key = { it.id }) { post ->
                    PostCard(post, onClick = { onOpenPost(post.id) }, onToggleLike = { viewModel.toggleLike(post.id) })
                }
            }
        }
    }
}

/**
 * Draws one post summary. A tap on the card opens the post, while the heart button handles its own
 * click and toggles the like instead.
 */
@Composable
private fun PostCard(post: ForumPost, onClick: () -> Unit, onToggleLike: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), shape = RoundedCornerShape(14.dp)) {
        Column(Modifier.padding(horizontal = 14.dp, vertical = 10.dp)) {
            // A null author shows as Anonim, and a blank category label falls back to the raw
            // category key.
            Text(
                "${post.author?.name ?: "Anonim"} · ${post.categoryLabel.ifBlank { post.category }}",
                color = Mauve600, fontSize = 12.sp
            )
            Text(post.title, fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
            // The body preview is cut to two lines with an ellipsis.
            Text(post.body, maxLines = 2, overflow = TextOverflow.Ellipsis, fontSize = 13.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant)
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onToggleLike) {
                    // The heart is filled with the accent tint when the current user has liked the
                    // post, and outlined with a muted tint otherwise. The number beside it comes
                    // from likesCount.
                    Icon(
                        if (post.likedByMe) Icons.Default.Favorite else Icons.Outlined.FavoriteBorder,
                        contentDescription = "Suka",
                        tint = if (post.likedByMe) Mauve600 else MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                Text("${post.likesCount}", fontSize = 12.sp)
                Spacer(Modifier.width(16.dp))
                Text("💬 ${post.repliesCount} balasan", fontSize = 12.sp)
            }
        }
    }
}
